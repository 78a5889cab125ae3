/*
 * Maps each filter action to the FilterLoadingState it puts the filter into.
 */
package com.taltelin.mobile.home.search.filter.model

enum class FilterActionType {
    FETCH, APPLY, RESET, TOGGLE, RESET_ALL, ON_COLLAPSE, VIEW_PRODUCTS;

    /**
     * The when is exhaustive, so a new action fails to compile until mapped here.
     */
    fun toFilterLoadingState() = when (this) {
        FETCH, VIEW_PRODUCTS -> FilterLoadingState.LOADING
        APPLY, TOGGLE, ON_COLLAPSE -> FilterLoadingState.UPDATING
        RESET, RESET_ALL -> FilterLoadingState.RESETTING
    }
}
