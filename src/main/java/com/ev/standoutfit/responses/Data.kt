/*
 * A Serializable class with no body, used as the type of CommonResponse.data.
 */
package com.ev.standoutfit.responses

import java.io.Serializable

class Data : Serializable
