/*
 * Pairs a Fragment with two integers, navid and nav, assigned in init from the constructor; unlike
 * the response models, it is not Serializable.
 */
package com.ev.standoutfit.responses

import androidx.fragment.app.Fragment

class FragmentModel(bnavid:Int,bnav:Int,fragment: Fragment) {
    var navid: Int
    var nav: Int


    var fragment: Fragment

    init {
        this.navid = bnavid
        this.nav = bnav
        this.fragment = fragment
    }

}
