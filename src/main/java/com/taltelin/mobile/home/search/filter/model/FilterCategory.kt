package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

/**
 * Filter category item object which represents department. sub category or single category item.
 * @property name String name of the category
 * @property level CategoryLevel enum of category level - Department, category or sublevels
 * @property productCount Int count of products
 * @property subCategories FilterCategoryCollection subcategories Iterable
 * @property id String? categoryId,depId Unique IDs
 * @property isChecked Boolean check box status
 * @property hierarchy List<ItemHierarchy>? holds the categories hierachy
 * @property isVisible Boolean current item display
 * @property isLastChild Boolean whether this item is the last child of its parent
 * @property color String color of category item depending on department
 * @property isSelectAll Item represents select all category
 */
class FilterCategory(
    var name: String?,
    val level: CategoryLevel?,
    val productCount: Int?,
    val subCategories: FilterCategoryCollection?,
    val id: String?,
    var isChecked: Boolean,
    hierarchy: List<ItemHierarchy>?,
    var isVisible: Boolean,
    private var expanded: Boolean,
    /** Whether this item is the last child of its parent category */
    var isLastChild: Boolean,
    val color: String,
    val isSelectAll: Boolean
) : Comparable<FilterCategory> {

    /**
     * Copied into a new mutable list, so the caller's list is not changed through this property;
     * the copy constructor replaces it with the other item's list.
     */
    var hierarchy: MutableList<ItemHierarchy>? = hierarchy?.toMutableList()
        private set

    /**
     * A collapsed flag alone does not make the item collapsed: any visible or expanded child keeps
     * it reported as expanded.
     */
    val isExpanded: Boolean
        get() = expanded || isChildExpanded

    val isAllDepartments: Boolean
        get() = id == null

    /**
     * Current item is visible or is a department.
     */
    val isVisibleOrDepartment: Boolean
        get() = isVisible || level == CategoryLevel.DEPARTMENT

    /**
     * Current item is department.
     */
    val isDepartment: Boolean
        get() = level == CategoryLevel.DEPARTMENT

    /**
     * Display name with category items (x)
     */
    val displayName: String?
        get() = if (!isAllDepartments) {
            // Example: name "Dairy" with productCount 12 shows "Dairy (12)"; a null count prints
            // "null" in place of the number.
            String.format("%s (%d)", name, productCount)
        } else name


    val isCategory: Boolean
        get() = (level == CategoryLevel.CATEGORY
            && !isSelectAll)

    val categoryParentId: String?
        get() {
            // The first hierarchy entry's taxNumber is taken as the parent id, and only for
            // CATEGORY items; an empty hierarchy gives null.
            return if (level == CategoryLevel.CATEGORY && hierarchy != null) {
                hierarchy?.firstOrNull()?.taxNumber
            } else null
        }

    /**
     * Creates a copy of another category, sharing its hierarchy list.
     * @param other FilterCategory object to clone.
     */
    constructor(other: FilterCategory) : this(
        other.name,
        other.level,
        other.productCount,
        other.subCategories,
        other.id,
        other.isChecked,
        other.hierarchy,
        other.isVisible,
        other.isExpanded,
        other.isLastChild,
        other.color,
        other.isSelectAll
    ) {
        // Assigned after construction so both items share one hierarchy list, undoing the
        // constructor's copy; edits through either one show in both.
        this.hierarchy = other.hierarchy
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || FilterCategory::class.java != other.javaClass) {
            return false
        }
        val category = other as FilterCategory
        if (name != category.name) {
            return false
        }
        if (level != category.level) {
            return false
        }
        if (productCount != category.productCount) {
            return false
        }
        if (id != category.id) {
            return false
        }
        if (isChecked != category.isChecked) {
            return false
        }
        // Equality ignores visibility, expansion, last-child, color and select-all state, so items
        // differing only in UI state compare equal.
        return if (hierarchy != null) hierarchy == category.hierarchy else category.hierarchy == null
    }

    override fun hashCode(): Int {
        var result = if (name != null) name.hashCode() else 0
        result = 31 * result + if (level != null) level.hashCode() else 0
        result = 31 * result + if (productCount != null) productCount.hashCode() else 0
        result = 31 * result + if (id != null) id.hashCode() else 0
        // Uses the same fields as equals, leaving out isChecked; equal items still hash alike.
        result = 31 * result + if (hierarchy != null) hierarchy.hashCode() else 0
        return result
    }

    /**
     * An item with a null id always sorts first; two such items each return -1, so their relative
     * order is not consistent. Others sort by display name, with null counted as "".
     */
    override fun compareTo(other: FilterCategory): Int {
        return when {
            isAllDepartments -> {
                -1
            }
            other.isAllDepartments -> {
                1
            }
            else -> {
                (displayName ?: "").compareTo(other.displayName ?: "")
            }
        }
    }

    /**
     * Idempotent expand or collapse call.
     *
     * @param value boolean
     */
    fun setExpanded(value: Boolean) {
        // SUB_CATEGORY items ignore the call; a null level is still handled.
        if (level == null || level.id != CategoryLevel.SUB_CATEGORY.id) {
            // only support department and category level.
            this.expanded = value
            // Expanding shows only direct children, while collapsing hides the whole subtree.
            performExpandOrCollapse(value)
        }
    }

    fun toggleExpandCollapse() {
        // Because isExpanded also counts children, an item with visible children toggles to
        // collapse even if its own flag is false.
        setExpanded(!isExpanded)
    }

    private val isChildExpanded: Boolean
        get() {
            val categories = subCategories?.filterCategories ?: listOf()
            for (category in categories) {
                if (category.isVisible || category.isExpanded) {
                    // a visible or expanded child keeps this category expanded
                    return true
                }
            }
            return false
        }

    private fun performExpandOrCollapse(value: Boolean) {
        if (value) {
            makeChildVisible()
        } else {
            subCategories?.makeChildInvisibleRecursively()
        }
    }

    fun expandAndAutoCollapsePreviousCategories(prevenouslyExpanded: FilterCategory?) {
        // toggle the previously expanded category when it is a different one.
        if (prevenouslyExpanded != null && this != prevenouslyExpanded) {
            // The previous item is toggled rather than collapsed, so if it was already collapsed
            // this expands it again. The check uses equals, so an equal copy is not toggled.
            prevenouslyExpanded.toggleExpandCollapse()
        }
        toggleExpandCollapse()
    }

    /**
     * Makes the direct children visible.
     */
    fun makeChildVisible() {
        val categories = subCategories?.filterCategories ?: listOf()
        for (category in categories) {
            // Grandchildren keep their current visibility.
            category.isVisible = true
        }
    }
}
