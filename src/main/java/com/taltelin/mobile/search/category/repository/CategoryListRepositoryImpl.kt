/*
 * Answers category lookups from the search category cache, keyed by the division-store value the
 * selectors give for the active modality. Both methods read the same cached SearchCategories
 * entry; only the primary list is trimmed, and only for small devices.
 */
package com.taltelin.mobile.search.category.repository

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.model.Category

/**
 * A concrete implementation of CategoryListRepository.
 */
class CategoryListRepositoryImpl(
    private val cacheManager: SearchCategoryCacheManager,
    private val lafSelectors: LAFSelectors
) : CategoryListRepository {

    companion object {
        private const val PRIMARY_CATEGORY_COUNT_FOR_SMALL_DEVICES = 4
    }

    override fun getCategories(): List<Category> {
        return cacheManager.getCategoriesForStore(getDivisionStore()).allCategories
    }

    override fun getPrimaryCategories(isSmallDevice : Boolean): List<Category> {
        val primaryCategories = cacheManager.getCategoriesForStore(getDivisionStore()).primaryCategories

        //only return the first 4 if showing on mobile
        if (isSmallDevice && primaryCategories.isNotEmpty()) {
            // For example, seven primary categories on a small device yield the first four, while
            // three yield all three, since take never pads.
            return primaryCategories.take(PRIMARY_CATEGORY_COUNT_FOR_SMALL_DEVICES)
        }
        return primaryCategories
    }

    private fun getDivisionStore(): String {
        return lafSelectors.divStore(lafSelectors.activeModalityType()).orEmpty()
    }
}
