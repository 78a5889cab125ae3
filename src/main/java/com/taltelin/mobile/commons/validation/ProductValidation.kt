package com.taltelin.mobile.commons.validation

import com.google.gson.annotations.Expose

/**
 * What the product validation service says of one item: its [upc], the [quantity] asked for and
 * the [errors] that stop it being bought in that quantity (none when it may be bought).
 */
data class ProductValidation(
    @Expose
    val upc: String,
    @Expose
    val quantity: Int = 0,
    @Expose
    val errors: List<ValidationError>? = null
) {

    /**
     * A rule the item breaks: its [code] (e.g. [MAX_QUANTITY]) and, for a quantity limit, the most
     * that may be bought ([maxQuantity]).
     */
    data class ValidationError(
        @Expose
        val code: String,
        @Expose
        val maxQuantity: Int? = null
    )

    /** Whether the item is over the most of it one order may hold. */
    val hasMaxQuantityError: Boolean
        get() = errors.orEmpty().any { it.code == MAX_QUANTITY }

    companion object {
        /** The code of an item over its quantity limit. */
        const val MAX_QUANTITY = "MAX_QUANTITY"
    }
}
