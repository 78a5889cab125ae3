package com.taltelin.mobile.home.search.filter.model

import kotlin.annotation.AnnotationRetention

/**
 * Defines view holder types for the filter list.
 *
 */

@Retention(AnnotationRetention.SOURCE)
annotation class FilterViewHolderType {
    /**
     * These values are the view type ids the filter list uses to tell header rows from item rows.
     */
    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
