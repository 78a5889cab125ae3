package com.taltelin.mobile.home.search.util

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.model.SearchItemType
import java.util.Locale

/**
 * Utility functions for formatting data to be used in analytics
 */
object AnalyticsUtil {
    private const val SAVINGS_OPTION = "savings"
    private const val SAVINGS_MEGA_EVENT = "mega"
    private const val NUTRITION_OPTION = "nutrition"
    private const val DIET_OPTIONS = "dietary needs"
    private const val BRAND_OPTION = "brands"
    private const val DEFAULT_DEPARTMENT_LEVEL = "Department"
    private const val DEFAULT_DEPARTMENT_VALUE = "All Departments"

    /**
     * Used to obtain the filter level that has been selected
     * for analytics PM of filter, sort, fulfillment option
     * @param currentSelectedFilter contains the latest ItemHierarchy selected
     * @return string indicating the current level of selected department hierarchy
     */
    @JvmStatic
    fun getFilterLevel(currentSelectedFilter: List<ItemHierarchy>?): String =
        if (!currentSelectedFilter.isNullOrEmpty()) {
            currentSelectedFilter[currentSelectedFilter.size - 1]
                .level.toString()
        } else {
            DEFAULT_DEPARTMENT_LEVEL
        }

    /**
     *  used to get the filter value without paramaters
     *  @param currentSelectedFilter contains the latest ItemHierarchy selected
     *  @return string of the current selected item hierarchy  value
     */
    @JvmStatic
    fun getFilterValue(currentSelectedFilter: List<ItemHierarchy>?): String =
        currentSelectedFilter?.lastOrNull()
            ?.displayName
            ?.lowercase(Locale.getDefault())
            ?: DEFAULT_DEPARTMENT_VALUE

    /**
     * Returns other options of search filters
     *  @param itemHierarchy hierarchy of the selected department
     *  @param searchFilter other filter selections for the filter drawer
     *  @return string containign options that have been altered
     */
    @JvmStatic
    fun getFilterOptionsList(itemHierarchy: List<ItemHierarchy>?, searchFilter: SearchFilter?): List<String> =
        buildList {
            if (!itemHierarchy.isNullOrEmpty()) {
                getFilterLevel(itemHierarchy).removeCommas().also { add(it) }
            }
            if (searchFilter != null) {
                if (searchFilter.isOnlyMegaEventItems) {
                    add(SAVINGS_OPTION)
                }
                if (searchFilter.hasBrands()) {
                    add(BRAND_OPTION)
                }
                if (searchFilter.hasNutritions()) {
                    add(NUTRITION_OPTION)
                }
                if (searchFilter.hasDiets()) {
                    add(DIET_OPTIONS)
                }
            }
        }

    /**
     * Returns new choices that have been selected to be filtered
     * @param itemHierarchy hierarchy of the selected department
     * @param searchFilter other filter selections for the filter drawer
     */
    @JvmStatic
    fun getFilterChoicesList(
        itemHierarchy: List<@JvmSuppressWildcards ItemHierarchy>?,
        searchFilter: SearchFilter?
    ): List<String> = buildList {
        if (!itemHierarchy.isNullOrEmpty()) {
            getFilterValue(itemHierarchy).removeCommas().also { add(it) }
        }
        if (searchFilter != null) {
            if (searchFilter.isOnlyMegaEventItems) {
                add(SAVINGS_MEGA_EVENT)
            }
            if (searchFilter.hasBrands()) {
                addAll(searchFilter.brands.map { it.name.removeCommas() })
            }
            if (searchFilter.hasNutritions()) {
                addAll(searchFilter.nutritions.map { it.name.removeCommas() })
            }
            if (searchFilter.hasDiets()) {
                addAll(searchFilter.diets.map { it.name.removeCommas() })
            }
        }
    }

    /**
     * Maps a suggestion row type to its analytics [PredictiveOption]
     */
    fun toPredictiveOption(type: Int): PredictiveOption = when (type) {
        SearchItemType.SUGGESTION_ITEM -> PredictiveOption.Autocomplete
        SearchItemType.PREVIOUS_SEARCH_ITEM -> PredictiveOption.Historical
        SearchItemType.TRENDING_ITEM -> PredictiveOption.Trending
        SearchItemType.WHAT_NEXT_ITEM -> PredictiveOption.WhatsNext
        SearchItemType.WHATS_NEXT_CAROUSEL -> PredictiveOption.WhatsNextCarousel
        // fall back to autocomplete
        else -> PredictiveOption.Autocomplete
    }
}
