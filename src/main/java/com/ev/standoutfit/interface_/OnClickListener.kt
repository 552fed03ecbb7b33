package com.ev.standoutfit.interface_

interface OnClickListener {

    /**
     * Reports a click by two indices, so items can be addressed inside nested lists.
     */
    fun onClickItem(position1: Int, position2: Int)
}
