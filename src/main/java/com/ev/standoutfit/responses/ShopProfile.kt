/*
 * Declares an empty Serializable type with no properties, so it carries no data.
 */
package com.ev.standoutfit.responses

import java.io.Serializable

class ShopProfile : Serializable
