package com.ev.standoutfit.interface_

interface OnClickListener {

    /**
     * Reports a click on an item by its id and its index in the list.
     */
    fun onClickItem(id: Int, index: Int)
}
