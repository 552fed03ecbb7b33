/*
 * Callback for a dialog's result: a positive click carries a String value, a negative click
 * carries nothing.
 */
package com.ev.standoutfit.interface_

interface DialogCallBack {

    fun onPositiveClick(value: String)
    fun onNegativeClick()
}
