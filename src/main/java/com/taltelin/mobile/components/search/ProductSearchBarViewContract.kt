/*
 * Callbacks a search bar view invokes on submit, query change, focus change and reset.
 */
package com.taltelin.mobile.components.search

import android.view.View

interface ProductSearchBarViewContract {
    fun initiateDeepSearchFromSearchBar(eventSource: String = "search")
    fun initiatePredictiveSearchFromSearchBar(query: String)
    fun onFocusChange(view: View, hasFous: Boolean)
    fun onResetSearchView()
}
