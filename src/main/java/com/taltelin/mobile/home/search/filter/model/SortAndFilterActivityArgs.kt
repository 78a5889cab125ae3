/*
 * Packs the sort-and-filter screen's inputs into an Intent with intent() and rebuilds them with
 * deserializeFromIntent. Both methods share the private key constants, so each extra is written
 * and read under the same key. Any extra that is missing comes back as the constructor default.
 */
package com.taltelin.mobile.home.search.filter.model

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.search.filter.SortAndFilterActivity

/**
 * Arguments for [SortAndFilterActivity]
 */
data class SortAndFilterActivityArgs(
    val deepSearchRequest: DeepSearchRequest = DeepSearchRequest(),
    val appliedFilters: SortAndFilterData = SortAndFilterData(),
    val sourceView: SourceView = SourceView.HOME,
    val searchPageType: SearchPageType = SearchPageType.DEEP_SEARCH,
    val categoryId: String? = null,
    val searchTerm: String = "",
    val categoryName: String? = null
) : ActivityArgs {

    override fun intent(activity: Context): Intent = Intent(
        activity,
        SortAndFilterActivity::class.java
    ).apply {
        putExtra(EXTRA_DEEP_SEARCH_REQUEST, deepSearchRequest)
        putExtra(EXTRA_APPLIED_FILTERS, appliedFilters)
        // The cast selects the Parcelable overload of putExtra, matching the getParcelableExtra
        // call that reads this value back.
        putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
        // This value is read back with getSerializableExtra and a safe cast, so a value of any
        // other type becomes DEEP_SEARCH.
        putExtra(EXTRA_SEARCH_TYPE, searchPageType)
        // A null categoryId is stored as a null extra, and getStringExtra returns null for it, so
        // null survives the round trip.
        putExtra(EXTRA_CATEGORY_ID, categoryId)
        putExtra(EXTRA_SEARCH_TERM, searchTerm)
        putExtra(EXTRA_CATEGORY_NAME, categoryName)
    }

    companion object {
        /**
         *  Bundle key to store SortAndFilterData model
         */
        const val EXTRA_SORT_AND_FILTER_DATA = "EXTRA_SORT_AND_FILTER_DATA"

        /*
         * Extra key for search result data
         */
        const val EXTRA_SEARCH_RESULT_DATA = "EXTRA_SEARCH_RESULT_DATA"

        /**
         * Extra key for deep search request
         */
        const val EXTRA_DEEP_SEARCH_REQUEST = "EXTRA_DEEP_SEARCH_REQUEST"

        /**
         * The stored key is "EXTRA_FILTER_DATA", not the constant's name, so only this constant
         * reads the applied filters correctly.
         */
        private const val EXTRA_APPLIED_FILTERS = "EXTRA_FILTER_DATA"

        /**
         * Extra key for source view
         */
        private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"

        /**
         * Extra key for search type
         */
        private const val EXTRA_SEARCH_TYPE = "EXTRA_SEARCH_TYPE"

        /**
         * Extra key for category ID
         */
        private const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"

        /**
         * Extra key for search term
         */
        private const val EXTRA_SEARCH_TERM = "EXTRA_SEARCH_TERM"

        /**
         * Request code to open the activity
         */
        const val FILTER_ACTIVITY_REQUEST_CODE = 1

        private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"

        /**
         * A null intent makes every safe call yield null, so each field takes its default. An
         * intent holding only the search term "milk" gives searchTerm "milk", sourceView HOME,
         * searchPageType DEEP_SEARCH and null category fields.
         */
        fun deserializeFromIntent(
            intent: Intent?
        ) = SortAndFilterActivityArgs(
            deepSearchRequest = intent?.getParcelableExtra(
                EXTRA_DEEP_SEARCH_REQUEST
            ) ?: DeepSearchRequest(),
            appliedFilters = intent?.getParcelableExtra(
                EXTRA_APPLIED_FILTERS
            ) ?: SortAndFilterData(),
            sourceView = intent?.getParcelableExtra(
                EXTRA_SOURCE_VIEW
            ) ?: SourceView.HOME,
            searchPageType = intent?.getSerializableExtra(EXTRA_SEARCH_TYPE)
                as? SearchPageType
                ?: SearchPageType.DEEP_SEARCH,
            categoryId = intent?.getStringExtra(EXTRA_CATEGORY_ID),
            searchTerm = intent?.getStringExtra(EXTRA_SEARCH_TERM) ?: "",
            categoryName = intent?.getStringExtra(EXTRA_CATEGORY_NAME)
        )
    }
}
