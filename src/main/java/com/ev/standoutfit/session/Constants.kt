package com.ev.standoutfit.session

object Constants {

    /**
     * IS_FIRST_OPEN is a plain var in an object, so it resets only when the process starts again.
     */
    object Common {
        /**
         * Put straight before every amount shown, e.g. "₹100.00".
         */
        const val CURRENCY = "₹"

        /**
         * Page size of the paged lists (products, orders, notifications).
         */
        const val LIMIT = 10

        /**
         * True until the first cart load of this process; the cart reminder is shown only then.
         */
        var IS_FIRST_OPEN = true
    }
}
