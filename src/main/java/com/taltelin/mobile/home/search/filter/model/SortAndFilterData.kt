/*
 * Holds one search's sort choice and its selected department, brand, nutrition, diet and
 * ways-to-shop filters, and turns them into other forms: a SearchFilter for querying, a
 * FilterDataResult of names and category labels, plain name lists, a filter count and equality
 * checks. The lists are vars, so callers replace whole selections and then call the converters.
 * Being Parcelable, an instance can travel through Android bundles. The department selection is
 * treated as default when it is empty or its first entry has a null taxNumber, and that rule feeds
 * isFiltered and isDefaultFilterSelection.
 */
package com.taltelin.mobile.home.search.filter.model

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Diet
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.util.hasSameElementsAs
import kotlinx.android.parcel.Parcelize

/**
 * Data for search sort & filter view.
 */
@Parcelize
data class SortAndFilterData(
    val searchTerm: String = "",
    var departments: List<ItemHierarchy> = emptyList(),
    var brands: List<Brand> = emptyList(),
    var nutritions: List<Nutrition> = emptyList(),
    var diets: List<Diet> = emptyList(),
    var sortItem: SortItem = SortItem.relevance,
    var waysToShop: List<WaysToShop> = emptyList()
) : Parcelable {

    /**
     * Category labels that toFilterDataResult writes into filterOptions, plus the display names it
     * checks to spot a default department entry; "All" is also the fallback text in
     * getDepartmentFilterText.
     */
    companion object {
        const val FILTER_OPTIONS_BRAND = "Brands"
        const val FILTER_OPTIONS_DEPARTMENT = "Department"
        const val FILTER_OPTIONS_NUTRITION = "Nutrition"
        const val FILTER_OPTIONS_WAYS_TO_SHOP = "WaysToShop"
        const val FILTER_OPTIONS_DIETARY = "Diet"
        const val ALL_DEPARTMENTS_DISPLAY_NAME = "All"
        const val FILTER_OPTIONS_DEPARTMENT_DISPLAY_NAME = "DEPARTMENT"
    }

    /**
     * Calls isFiltered with no relevantFilters, so any selected item counts; the sort is compared
     * by id only.
     */
    val isDefaultFilterSelection: Boolean
        get() = !isFiltered() && sortItem.id == SortItem.relevance.id

    /**
     * Returns whether this [SortAndFilterData] currently has any filters applied or not.
     *
     * @param relevantFilters account or section specific list of allowed filters
     * @return true if the data has a current filter
     */
    fun isFiltered(relevantFilters: RelevantFilters? = null): Boolean {
        // The `?: true` keeps every item when relevantFilters or one of its lists is null, so with
        // no restriction any selection counts as filtered. getFilterCount uses `?: false` instead
        // and counts nothing in that case.
        val brandFilters = brands.filter { relevantFilters?.brands?.contains(it) ?: true }
        val nutritionFilters = nutritions.filter { relevantFilters?.nutritions?.contains(it) ?: true }
        val waysToShopFilters = waysToShop.filter { relevantFilters?.waysToShop?.contains(it) ?: true }
        val dietaryFilters = diets.filter { relevantFilters?.diets?.contains(it) ?: true }

        return (
            brandFilters.isNotEmpty() ||
                nutritionFilters.isNotEmpty() ||
                !isDefaultDepartmentSelection() ||
                waysToShopFilters.isNotEmpty() ||
                dietaryFilters.isNotEmpty()
            )
    }

    /**
     * filterOptions gets one label per non-empty category, while filters gets every item's name in
     * category order, so the two lists do not line up by index. Departments with a null
     * displayName are dropped.
     */
    fun toFilterDataResult(): FilterDataResult? {
        val filters: ArrayList<String> = arrayListOf()
        val filterOptions: ArrayList<String> = arrayListOf()
        if (departments.isNotEmpty()) {
            filterOptions.add(FILTER_OPTIONS_DEPARTMENT)
            filters.addAll(departments.mapNotNull { it.displayName })
        }
        if (brands.isNotEmpty()) {
            filterOptions.add(FILTER_OPTIONS_BRAND)
            filters.addAll(brands.map { it.facetName })
        }
        if (nutritions.isNotEmpty()) {
            filterOptions.add(FILTER_OPTIONS_NUTRITION)
            filters.addAll(nutritions.map { it.facetName })
        }
        if (waysToShop.isNotEmpty()) {
            filterOptions.add(FILTER_OPTIONS_WAYS_TO_SHOP)
            filters.addAll(waysToShop.map { it.type.displayName })
        }
        if (diets.isNotEmpty()) {
            filterOptions.add(FILTER_OPTIONS_DIETARY)
            filters.addAll(diets.map { it.facetName })
        }

        // Only the first collected name is checked, so departments [All] with brands [X] gives
        // filters ["All", "X"] and still returns null.
        val filterContainsOnlyAllDepartment = filters.firstOrNull() == FILTER_OPTIONS_DEPARTMENT_DISPLAY_NAME ||
            filters.firstOrNull() == ALL_DEPARTMENTS_DISPLAY_NAME

        return if (filterContainsOnlyAllDepartment) {
            null
        } else FilterDataResult(filters, filterOptions)
    }

    /**
     * Sort item, departments and searchTerm are not carried over. toMutableList makes new lists,
     * so later edits to the SearchFilter's lists leave this object unchanged.
     */
    fun toSearchFilter(shouldIncludeFacets: Boolean = false): SearchFilter {
        val filter = SearchFilter.getDefault()
        filter.shouldIncludeFacets = shouldIncludeFacets
        filter.brands = brands.toMutableList()
        filter.nutritions = nutritions.toMutableList()
        filter.waysToShop = waysToShop.toMutableList()
        filter.diets = diets.toMutableList()
        return filter
    }

    // Display the text for which department is filtered or selected
    fun getDepartmentFilterText(): String =
        departments.lastOrNull()?.displayName ?: ALL_DEPARTMENTS_DISPLAY_NAME

    // Display the Brand names
    fun getBrandNames(): List<String> = brands.map { it.name }

    // Display the Nutrition Filters Name
    fun getNutritionNames(): List<String> = nutritions.map { it.name }

    // Display the Ways to Shop Filters Name
    fun getWaysToShopNames(): List<String> = waysToShop.map { it.type.displayName }

    // Display the Dietary Filters Name
    fun getDietaryNames(): List<String> = diets.map { it.name }

    /**
     * Departments add exactly 1 when non-empty, whatever their depth, and ignore relevantFilters.
     * Other items count only if listed in relevantFilters; e.g. departments [a, b] and brands [x,
     * y] with relevant brands [x] give 1 + 1 = 2, and a null relevantFilters gives 1.
     */
    fun getFilterCount(relevantFilters: RelevantFilters?): Int {
        val departmentFilters = if (departments.isNotEmpty()) 1 else 0
        val brandFilters = brands.filter { relevantFilters?.brands?.contains(it) ?: false }
        val nutritionFilters = nutritions.filter { relevantFilters?.nutritions?.contains(it) ?: false }
        val waysToShopFilters = waysToShop.filter { relevantFilters?.waysToShop?.contains(it) ?: false }
        val dietaryFilters = diets.filter { relevantFilters?.diets?.contains(it) ?: false }

        return (
            departmentFilters + brandFilters.count() + nutritionFilters.count() +
                waysToShopFilters.count() + dietaryFilters.count()
            )
    }

    /**
     * The sort is compared by id and every list through hasSameElementsAs, the same check the
     * per-category helpers below use.
     */
    fun hasSameFiltersAs(other: SortAndFilterData): Boolean = sortItem.id == other.sortItem.id &&
        hasSameDepartmentsAs(other.departments) &&
        hasSameBrandsAs(other.brands) &&
        (nutritions hasSameElementsAs other.nutritions) &&
        (waysToShop hasSameElementsAs other.waysToShop) &&
        hasSameDietariesAs(other.diets)

    fun hasSameDepartmentsAs(departments: List<ItemHierarchy>): Boolean =
        this.departments hasSameElementsAs departments

    fun hasSameBrandsAs(brands: List<Brand>): Boolean =
        this.brands hasSameElementsAs brands

    fun hasSameNutritionsAs(nutritions: List<Nutrition>): Boolean =
        this.nutritions hasSameElementsAs nutritions

    fun hasSameWaysToShopAs(waysToShop: List<WaysToShop>): Boolean =
        this.waysToShop hasSameElementsAs waysToShop

    fun hasSameDietariesAs(diets: List<Diet>): Boolean =
        this.diets hasSameElementsAs diets

    /**
     * Only the first department is inspected; deeper entries do not affect the result.
     */
    private fun isDefaultDepartmentSelection(): Boolean {
        return departments.isEmpty() || departments[0].taxNumber == null
    }
}
