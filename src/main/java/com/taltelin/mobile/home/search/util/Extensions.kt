package com.taltelin.mobile.home.search.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToRegularsSearchType
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.commons.service.FilterFacet
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.filter.adapter.department.DepartmentFilterData
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.ExpandableItem
import com.taltelin.mobile.util.app.ApplicationEnvironment

/**
 * ktx extensions
 */

fun SearchType.getAddToRegularsSearchType(
    searchTerm: String?,
    productSearchId: String?,
    itemIndex: Int
) = (searchTerm ?: "").run {
    when (this@getAddToRegularsSearchType) {
        SearchType.PREVIOUS_SEARCH -> AddToRegularsSearchType.Historical(
            searchTerm = this,
            productSearchId = productSearchId,
            productIndex = itemIndex
        )
        SearchType.DEEP_SEARCH, SearchType.CATEGORY_SEARCH, SearchType.FILTER_SEARCH, SearchType.COUPON_SEARCH ->
            AddToRegularsSearchType.Natural(
                searchTerm = this,
                productSearchId = productSearchId,
                productIndex = itemIndex
            )
        SearchType.ESPOT_SEARCH -> AddToRegularsSearchType.MktgAttribute(
            searchTerm = this,
            productSearchId = productSearchId,
            productIndex = itemIndex
        )
        SearchType.PREDICTIVE_SEARCH -> AddToRegularsSearchType.Predictive(
            searchTerm = this,
            productIndex = itemIndex
        )
        SearchType.SCAN_SEARCH -> AddToRegularsSearchType.Scan(itemIndex)
    }
}

/**
* Utility function to remove commas in a String
* @return String without commas
*/
fun String.removeCommas(): String = this.replace(",", "")

fun List<Department>.toExpandableItems(): MutableList<ExpandableItem<DepartmentFilterData>> = map { department ->
    ExpandableItem<DepartmentFilterData>(
        data = DepartmentFilterData(department),
        level = CategoryLevel.DEPARTMENT.id,
        subExpandableItems = department.subCategories?.map { subCategory ->
            ExpandableItem(
                data = DepartmentFilterData(subCategory),
                level = CategoryLevel.CATEGORY.id,
                subExpandableItems = subCategory.subCommodities?.map { subCommodity ->
                    ExpandableItem<DepartmentFilterData>(
                        data = DepartmentFilterData(subCommodity),
                        level = CategoryLevel.SUB_CATEGORY.id
                    )
                }
            )
        }
    )
}.toMutableList()

fun ApplicationEnvironment.getEmpathyTaggingUrl() = when (name) {
    "Production" -> Constants.EMPATHY_TAGGING_URL_PROD
    "Stage" -> Constants.EMPATHY_TAGGING_URL_STAGE
    else -> Constants.EMPATHY_TAGGING_URL_TEST
}

infix fun <T> List<T>.hasSameElementsAs(other: List<T>): Boolean =
    containsAll(other) && size == other.size

/**
 * Removes a filter facet from a list based on the facet name
 *
 * @param item [FilterFacet] to be removed from [MutableList]
 */
fun MutableList<out FilterFacet>.removeFilterFacet(item: FilterFacet) {
    removeAll { it.facetName == item.facetName }
}

fun <T> MutableList<T>.clearAndAdd(newElements: List<T>) {
    clear()
    addAll(newElements)
}

/**
 * Creates an observer on the [LiveData] instance, ensuring it is only called when the new
 * value is different than the last.
 *
 * @param owner The [LifecycleOwner]
 * @param observer [Observer] to be trigged by the [LiveData] on change
 * @param T The type of data the [LiveData] holds
 */
fun <T> LiveData<T>.observeForChange(owner: LifecycleOwner, observer: Observer<T>) {
    var previousViewModel: T? = value
    observe(
        owner,
        Observer { newViewModel ->
            if (previousViewModel != newViewModel) {
                previousViewModel = newViewModel
                observer.onChanged(newViewModel)
            }
        }
    )
}
