/*
 * An empty serializable type with no fields or behaviour of its own.
 */
package com.ev.standoutfit.responses

import java.io.Serializable

class CustomerProfile : Serializable{
}
