package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.commons.service.Diet
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop

/**
 * Model containing applicable filters
 */
data class RelevantFilters(
    val departments: List<Department> = emptyList(),
    val nutritions: List<Nutrition> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val sortItems: List<SortItem> = listOf(
        SortItem.relevance,
        SortItem.alphabetic
    ),
    val actionType: FilterActionType = FilterActionType.APPLY,
    var waysToShop: List<WaysToShop> = emptyList(),
    val diets: List<Diet> = emptyList()
)
