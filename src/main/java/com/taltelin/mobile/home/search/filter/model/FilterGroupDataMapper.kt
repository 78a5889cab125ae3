/*
 * Builds a two-level FilterCategoryCollection from domain filter groups. Each group becomes a
 * department entry whose subCategories hold one category entry per subgroup, with an optional
 * "Select All" entry in front. Checked state comes from selectedIds. Only the group whose id
 * equals expandedCategoryId starts expanded, and only its children start visible.
 */
package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

import javax.inject.Inject

class FilterGroupDataMapper @Inject constructor() {

    fun convertFromFilterGroup(
        groups: List<FilterGroup>,
        selectedIds: List<String>?,
        expandedCategoryId: String?
    ) = FilterCategoryCollection(
        groups.map {
            // Department entries always start unchecked with a productCount of 0. Their hierarchy
            // holds only their own department level.
            FilterCategory(
                name = it.name,
                level = CategoryLevel.DEPARTMENT,
                productCount = 0,
                subCategories = convertFromFilterSubCategory(
                    it,
                    it.subCategories,
                    selectedIds,
                    expandedCategoryId,
                    it.allowSelectAll
                ),
                id = it.id,
                isChecked = false,
                hierarchy = arrayListOf(ItemHierarchy(CategoryLevel.DEPARTMENT, it.id, it.name)),
                isVisible = true,
                expanded = it.id == expandedCategoryId,
                isLastChild = false,
                color = "",
                isSelectAll = false
            )
        }.toMutableList()
    )

    private fun convertFromFilterSubCategory(
        filterGroup: FilterGroup,
        subGroups: List<FilterSubGroup>,
        selectedIds: List<String?>?,
        expandedCategoryId: String?,
        allowSelectAll: Boolean
    ): FilterCategoryCollection {
        // isLastChild goes to the subgroup equal to this one. On an empty list it is null, so no
        // entry is marked. The Select All entry is never marked last.
        val lastObject = subGroups.lastOrNull()
        val filterCategories = subGroups.map { subGroup ->
            FilterCategory(
                name = subGroup.name,
                level = CategoryLevel.CATEGORY,
                productCount = subGroup.couponCount,
                subCategories = null,
                id = subGroup.id,
                isChecked = isSelected(selectedIds, subGroup),
                hierarchy = arrayListOf(
                    ItemHierarchy(CategoryLevel.DEPARTMENT, filterGroup.id, filterGroup.name),
                    ItemHierarchy(CategoryLevel.CATEGORY, subGroup.id, subGroup.name)
                ),
                isVisible = filterGroup.id == expandedCategoryId,
                expanded = false,
                isLastChild = subGroup == lastObject,
                color = subGroup.color ?: "",
                isSelectAll = false
            )
        }

        // The Select All entry uses positional arguments, so they must keep the FilterCategory
        // constructor order. Its id adds "-select-all" to the group id, so group "12" gives
        // "12-select-all". It is visible only in the expanded group, never starts checked, and
        // gets an empty collection instead of null subCategories.
        val categoryListWithSelectAll = mutableListOf<FilterCategory>().apply {
            if (allowSelectAll) {
                add(
                    FilterCategory(
                        SELECT_ALL,
                        CategoryLevel.CATEGORY,
                        0,
                        FilterCategoryCollection(),
                        filterGroup.id + "-select-all",
                        false,
                        arrayListOf(
                            ItemHierarchy(CategoryLevel.DEPARTMENT, filterGroup.id, filterGroup.name),
                            ItemHierarchy(CategoryLevel.CATEGORY, filterGroup.id + "-select-all", SELECT_ALL)
                        ),
                        filterGroup.id == expandedCategoryId,
                        false,
                        isLastChild = false,
                        color = "",
                        isSelectAll = true
                    )
                )
            }
        }

        // Subgroup entries are appended after the optional Select All entry, so that entry stays
        // at index 0.
        filterCategories.let { categoryListWithSelectAll.addAll(filterCategories) }

        return FilterCategoryCollection(
            categoryListWithSelectAll
        )
    }

    /**
     * A null selectedIds list means nothing is selected.
     */
    private fun isSelected(
        selectedIds: List<String?>?,
        subGroup: FilterSubGroup
    ) = selectedIds?.contains(subGroup.id)
        ?: false

    companion object {
        /**
         * Used both as the display name and as the hierarchy name of the synthetic entry.
         */
        private const val SELECT_ALL = "Select All"
    }
}
