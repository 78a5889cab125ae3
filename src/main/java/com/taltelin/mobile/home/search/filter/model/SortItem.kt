package com.taltelin.mobile.home.search.filter.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Class to store data associated with a sort item
 */
@Parcelize
class SortItem(val id: Int, var searchQuery: String, val displayName: String) : Parcelable {

    companion object {
        /**
         * Sort items Display Name
         */
        private const val RELEVANCE_NAME = "Relevance"
        private const val ALPHABETICAL_NAME = "Alphabetical"

        @JvmStatic
        val relevance = SortItem(0, "-rank", RELEVANCE_NAME)
        /**
         * The search query is the sort field prefixed by its direction; "-" puts rank in
         * descending order and "+" puts description in ascending order.
         */
        val alphabetic = SortItem(1, "+description", ALPHABETICAL_NAME)

        /**
         * The order matches the id values, so position 0 gives relevance and position 1 gives
         * alphabetic.
         */
        fun displayNames(): List<String> = listOf(relevance.displayName, alphabetic.displayName)

        /**
         * Finds the sort item with the given id, or null if there is none
         */
        fun getBy(id: Int): SortItem? = listOf(relevance, alphabetic).find { it.id == id }
    }

    /**
     * Returning displayName lets lists and adapters that call toString show the label directly.
     */
    override fun toString() = displayName
}
