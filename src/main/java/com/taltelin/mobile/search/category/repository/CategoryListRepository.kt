package com.taltelin.mobile.search.category.repository

import com.taltelin.mobile.search.category.model.Category

/**
 * A repository class for retrieving category lists.
 */
interface CategoryListRepository {
    /**
     * Returns the full category list for the active division and store.
     */
    fun getCategories(): List<Category>
    /**
     * When isSmallDevice is true, at most four categories are returned.
     */
    fun getPrimaryCategories(isSmallDevice : Boolean): List<Category>
}
