/*
 * Collects the arguments for a FilterCategory through chained setters, each storing one value and
 * returning the same builder, then passes them to the primary constructor in build. Because
 * withDefaults overwrites most fields, setters called before it are lost, so call it first.
 * isLastChild has no setter and stays false unless withDefaults runs, which also sets false.
 */
package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

/**
 * A builder class used to build a [FilterCategory] instance. Defaults can be applied
 * with [withDefaults].
 */
class FilterCategoryBuilder {
    private var name: String? = null
    private var level: CategoryLevel? = null
    private var productCount: Int? = null
    private var subCategories: FilterCategoryCollection? = null
    private var id: String? = null
    private var isChecked = false
    private var hierarchy: MutableList<ItemHierarchy>? = null
    private var isVisible = false
    private var expanded = false
    private var isLastChild = false
    private var isSelectAll = false

    fun setName(value: String?): FilterCategoryBuilder {
        name = value
        return this
    }

    fun setLevel(value: CategoryLevel?): FilterCategoryBuilder {
        level = value
        return this
    }

    fun setProductCount(value: Int?): FilterCategoryBuilder {
        productCount = value
        return this
    }

    fun setSubCategories(value: FilterCategoryCollection?): FilterCategoryBuilder {
        subCategories = value
        return this
    }

    fun setId(value: String?): FilterCategoryBuilder {
        id = value
        return this
    }

    fun setChecked(value: Boolean): FilterCategoryBuilder {
        isChecked = value
        return this
    }

    fun setHierarchy(value: List<ItemHierarchy>?): FilterCategoryBuilder {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // builder.
        hierarchy = value?.toMutableList()
        return this
    }

    fun setVisibility(visibility: Boolean): FilterCategoryBuilder {
        isVisible = visibility
        return this
    }

    fun setExpanded(value: Boolean): FilterCategoryBuilder {
        expanded = value
        return this
    }

    fun setSelectAll(selectAll: Boolean): FilterCategoryBuilder {
        isSelectAll = selectAll
        return this
    }

    /**
     * Resets every field except isSelectAll, which keeps whatever setSelectAll stored.
     */
    fun withDefaults(): FilterCategoryBuilder {
        name = "Name"
        level = CategoryLevel.DEPARTMENT
        productCount = 20
        id = "01"
        hierarchy = null
        isChecked = false
        subCategories = null
        isVisible = false
        expanded = false
        isLastChild = false
        return this
    }

    /**
     * Color is always passed as the empty string. Repeated calls share the same subCategories
     * collection and give each instance its own hierarchy copy.
     */
    fun build(): FilterCategory =
        FilterCategory(
            name,
            level,
            productCount,
            subCategories,
            id,
            isChecked,
            hierarchy,
            isVisible,
            expanded,
            isLastChild,
            "",
            isSelectAll
        )
}
