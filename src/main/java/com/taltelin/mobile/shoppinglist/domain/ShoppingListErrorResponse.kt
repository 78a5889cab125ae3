package com.taltelin.mobile.shoppinglist.domain

/**
 * The error body the shopping list service answers a refused call with.
 */
data class ShoppingListErrorResponse(val errors: Errors?) {

    /** Why the call was refused. */
    data class Errors(val reason: String?)
}
