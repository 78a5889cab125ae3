package com.taltelin.mobile.productrecommendations.util

/**
 * Closed set of states for the "did you forget" section, so a when over it must handle all four
 * cases.
 */
sealed class DidYouForgetWrapper {
    /**
     * The loading is in progress.
     */
    object Loading : DidYouForgetWrapper()

    /**
     * There are no items in "did you forget" section.
     */
    object Empty : DidYouForgetWrapper()

    /**
     * There was an error loading the "did you forget" items.
     */
    data class Error(val endPoint: String?, val responseCode: String?, val networkIssue: Boolean) : DidYouForgetWrapper()

    /**
     * The list of "did you forget" items.
     */
    data class Items(val didYouForgetItemList: List<DidYouForgetItem>) : DidYouForgetWrapper()
}
