package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortListener
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

data class FilterCategoryCollection(val filterCategories: MutableList<FilterCategory>) {

    constructor() : this(ArrayList())

    fun add(item: FilterCategory) = filterCategories.add(item)

    fun size() = filterCategories.size

    operator fun get(position: Int) = filterCategories[position]


    fun flatten() = flatten(FilterCategoryCollection())

    /**
     * Walks depth-first, so each parent lands directly before its subcategories in the flat list;
     * the shared flatList is passed down so nested levels append to one result.
     */
    private fun flatten(flatList: FilterCategoryCollection): FilterCategoryCollection {
        filterCategories.forEach { filterCategory ->
            flatList.add(filterCategory)
            filterCategory.subCategories?.flatten(flatList)
        }

        return flatList
    }

    /**
     * Returns the visible item pointed to by the [position].
     * If [position] is out of bounds then null is returned.
     *
     */
    fun getItem(position: Int): FilterCategory? {
        if (position < 0) return null
        // Positions count only visible items and departments, so the same index means different
        // items as rows expand or collapse.
        val visibleItems = filterCategories.filter { it.isVisibleOrDepartment }
        return visibleItems.getOrNull(position)
    }

    fun addVisibleItems(dataFlat: FilterCategoryCollection, selectionText: String, clearSelectionText: String): Int {
        val filterCategoryCollection = addVisibleItems(dataFlat)
        // Only the first select-all row is relabelled; with none present the label step does
        // nothing.
        filterCategories.find { item -> item.isSelectAll }.apply {
            // The label offers clearing once any visible item is checked, otherwise selecting; it
            // is set after the rebuild so it reflects the new contents.
            this?.name = if (!hasNoSelections()) {
                clearSelectionText
            } else {
                selectionText
            }
        }
        return filterCategoryCollection
    }

    fun hasNoSelections() = filterCategories.none { it.isVisible && it.isChecked }

    /**
     * Replaces this collection's contents with the visible subset of dataFlat and returns the new
     * count; departments stay even when hidden.
     */
    fun addVisibleItems(dataFlat: FilterCategoryCollection): Int {
        filterCategories.clear()
        val allVisibleItems = dataFlat.filterCategories.filter { it.isVisibleOrDepartment }
        filterCategories.addAll(allVisibleItems)
        return filterCategories.size
    }

    fun collapseNonSelectedFilters(selectedFilter: FilterCategory) {
        filterCategories.forEach { filterCategory ->
            if (filterCategory != selectedFilter) {
                // The selected filter's parent stays expanded so the selected item remains
                // reachable.
                if (filterCategory.id != selectedFilter.categoryParentId) {
                    filterCategory.setExpanded(false)
                }
            }
        }
    }

    fun makeChildInvisibleRecursively() {
        filterCategories.forEach { filterCategory ->
            filterCategory.isVisible = false
            // Only items with a subcategory collection are collapsed, so leaf rows keep their
            // expanded flag.
            filterCategory.subCategories?.let {
                filterCategory.setExpanded(false)
                it.makeChildInvisibleRecursively()
            }
        }
    }

    /**
     * Provides a [FilterCategory] if found in this collection for the given [targetItemHierarchy].
     * But if [targetItemHierarchy] is null or if the [FilterCategory] for hierarchy is not found then
     * this method returns [FilterCategory] for "all departments".
     *
     * @param targetItemHierarchy
     * @returns [FilterCategory]
     */
    fun getFilterCategoryForHierarchy(targetItemHierarchy: List<ItemHierarchy>?): FilterCategory {
        // We always expect this collection to have "All" department as the first item in the collection
        val allDepartments = filterCategories[0]
        // Reading index 0 first means an empty collection throws even when the hierarchy is null.
        targetItemHierarchy ?: return allDepartments

        return filterCategories.find { targetItemHierarchy == it.hierarchy } ?: allDepartments
    }

    /**
     * Provides a [FilterCategory] if found in this collection for the given [taxNumber].
     *
     * @param taxNumber
     * @returns [FilterCategory]
     */
    fun getFilterCategoryForTaxNumber(taxNumber: String?): FilterCategory? {
        taxNumber ?: return null
        return filterCategories.find { taxNumber == it.id }
    }

    /**
     * Sorts the categories by given ascending order with one caveat that "All Department"
     * categories will be displayed before departments.
     *
     */
    fun sortByAscendingPrecededByAllDepartments() {
        // The ordering, including departments coming first, comes entirely from FilterCategory's
        // natural ordering.
        filterCategories.sort()
    }

    @Suppress("UnsafeCallOnNullableType")
    fun setLastChild() {
        filterCategories.lastOrNull()?.isLastChild = true
    }

    fun getPosition(category: FilterCategory?) = filterCategories.indexOf(category)

    fun getById(categoryId: String?) = filterCategories.find { it.id == categoryId }

    fun isDepartment(position: Int) = getItem(position)?.isDepartment ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FilterCategoryCollection
        if (filterCategories != other.filterCategories) return false
        return true
    }

    override fun hashCode(): Int {
        return filterCategories.hashCode()
    }

    /**
     * Retrieves the parent for the [FilterCategory] for the given [position].
     *
     * If no corresponding [FilterCategory] is found for the given [position], then null is returned.
     *
     * @param position
     * @returns [FilterCategory]
     */
    private fun getParent(position: Int): FilterCategory? {
        val item = getItem(position)
        // The first hierarchy entry is the department, so the parent is looked up by the
        // department's tax number in this same collection.
        val parent = item?.hierarchy?.firstOrNull()
        return getById(parent?.taxNumber)
    }

    @Suppress("ReturnCount")
    fun getSelectedSiblingsFor(position: Int): List<FilterCategory> {
        return getSiblings(position)?.filter { item ->
            item.isChecked
        } ?: emptyList()
    }

    fun isOnlySelectedFilter(position: Int): Boolean {
        val siblings = getSelectedSiblingsFor(position)
        // True only when the item at position is the single checked sibling, for example the last
        // remaining selection in its group.
        return siblings.size == 1 && siblings[0] == getItem(position)
    }

    /**
     * Groups checked ids by parent id, e.g. checked items a and b under department D give {D: [a,
     * b]}; items missing either id are skipped.
     */
    fun getSelectedCategories(): HashMap<String, ArrayList<String>> {
        val selectedCategories = HashMap<String, ArrayList<String>>()
        val selectedChildren = filterCategories.filter { it.isChecked }
        selectedChildren.forEach { selectedCategory ->
            val parentId = selectedCategory.categoryParentId
            val childId = selectedCategory.id
            parentId?.let {
                childId?.let {
                    selectedCategories.apply {
                        val childList = selectedCategories[parentId] ?: ArrayList()
                        childList.add(childId)
                        this[parentId] = childList
                    }
                }
            }
        }
        return selectedCategories
    }

    /**
     * Holds one entry per checked item, so a parent repeats once for each checked child.
     */
    fun getSelectedParentCategoryIds(): List<String> {
        val filterCategories = ArrayList<String>()
        this.filterCategories.filter { it.isChecked }.forEach {
            it.categoryParentId?.let { categoryParentId ->
                filterCategories.add(categoryParentId)
            }
        }
        return filterCategories
    }

    fun getSelectedSubcategories(): List<FilterCategory> {
        return if (filterCategories.any { it.isChecked }) {
            filterCategories.filter { it.isChecked }
        } else {
            ArrayList()
        }
    }

    fun getAllDepartmentNames(): List<String> {
        val allDepartmentNames = ArrayList<String>()
        getAllDepartments().forEach { filterCategory ->
            filterCategory.name?.let {
                allDepartmentNames.add(it)
            }
        }
        return allDepartmentNames
    }

    fun getAllDepartments() = filterCategories.filter { it.isDepartment }

    /**
     * @returns the subcategories of the parent of the item at [position], or null if there is no such parent
     */
    private fun getSiblings(position: Int) = getParent(position)?.subCategories?.filterCategories

    fun changeCheckedStateTo(to: Boolean, forGroup: String, filterAndSortListener: CouponFilterAndSortListener) {
        filterCategories.forEach {
            // Only visible category rows of the group change, and the listener is told about each
            // one as it changes.
            if (it.isVisible &&
                it.categoryParentId == forGroup && it.isCategory
            ) {
                it.isChecked = to
                filterAndSortListener.onSelect(it, to)
            }
        }
    }

    override fun toString(): String {
        return "FilterCategoryCollection(filterCategories=$filterCategories)"
    }

}
