/*
 * Three no-argument callbacks for an animation's start, end and repeat.
 */
package com.ev.standoutfit.interface_

interface AnimationCallBack {

    fun onAnimationStart()

    fun onAnimationEnd()

    fun onAnimationRepeat()
}
