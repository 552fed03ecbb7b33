/*
 * Listener with one no-argument callback, invoked for a single tap.
 */
package com.ev.standoutfit.interface_

interface SingleTapListener {

    fun singleTap()
}
