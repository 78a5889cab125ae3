/*
 * Serves category lists from the injected repository to the category screen, reports whether the
 * merge toggle is on, and forwards category selection and navigation events to the search
 * analytics wrapper.
 */
package com.taltelin.mobile.search.category.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.search.category.model.Category
import com.taltelin.mobile.search.category.repository.CategoryListRepository
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

/**
 * View model for the category list.
 */
class CategoryListViewModel @Inject constructor(
    private val repository: CategoryListRepository,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    private val toggles: Toggles
) : ViewModel() {

    fun getCategories(): List<Category> =
        repository.getCategories()

    /**
     * The toggles are read again on each access rather than cached, so a change to the toggle
     * shows on the next call.
     */
    private val isCategoryAndBaseSearchActivitiesMerged: Boolean
        get() = toggles[Toggle.MergeCategoryAndBaseSearchActivities].isEnabled

    fun shouldMergeCategoryAndBaseSearchActivities() = isCategoryAndBaseSearchActivitiesMerged

    /**
     * When the caller gives no size, the default of true is passed to the repository.
     */
    fun getPrimaryCategories(isSmallDevice : Boolean = true) : List<Category> = repository.getPrimaryCategories(isSmallDevice)

    fun sendCategorySelectedAnalytics(
        index: Int,
        categoryName: String,
        isInternalSearch: Boolean
    ) {
        searchAnalyticsWrapper.sendSelectCategoryScenario(
            index = index,
            categoryName = categoryName,
            isInternalSearch = isInternalSearch
        )

        // After the selection event, opens an analytics scenario for the chosen category's page,
        // keyed by the same category name.
        searchAnalyticsWrapper.initAppScenario(
            AnalyticsPageName.Departments.CategoryPages(categoryName)
        )
    }

    /**
     * Sends the start navigation event for viewing all categories.
     */
    fun sendStartNavigateScenarioFromProductsSearch(
        itemIndex: Int
    ) {
        searchAnalyticsWrapper.sendStartNavigationForViewAllCategories(
            itemIndex = itemIndex
        )
    }
}
