/*
 * Declares an empty serializable class with no fields.
 */
package com.ev.standoutfit.responses

import java.io.Serializable

class Items : Serializable
