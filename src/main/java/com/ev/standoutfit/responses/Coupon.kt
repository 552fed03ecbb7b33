/*
 * Declares no members; it only marks the type as java.io.Serializable.
 */
package com.ev.standoutfit.responses

import java.io.Serializable

class Coupon :Serializable{
}
