package com.taltelin.mobile.cart.service

/**
 * These are the filters supported by the Cart Service
 */
enum class FilterTypes {
    /**
     * current cart
     */
    ACTIVE,
    /**
     * saved for later list
     */
    SAVED_FOR_LATER,
    /**
     * items are linked to the order being modified
     */
    MODIFY_ORDER
}
