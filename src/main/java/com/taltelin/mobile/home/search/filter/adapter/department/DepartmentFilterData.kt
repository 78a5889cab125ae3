package com.taltelin.mobile.home.search.filter.adapter.department

import com.taltelin.mobile.commons.service.Commodity
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.commons.service.SubCommodity
import com.taltelin.mobile.home.search.filter.model.CategoryLevel

/**
 * Default name and displayName for the entry with no id.
 */
private const val ALL_DEPARTMENTS_LABEL = "All Departments"

/**
 * Class that indicate the data for department filter list
 */
data class DepartmentFilterData(
    val id: String? = null,
    val name: String = ALL_DEPARTMENTS_LABEL,
    val displayName: String = ALL_DEPARTMENTS_LABEL,
    val count: Int = 0,
    val level: CategoryLevel = CategoryLevel.DEPARTMENT,
    var isSelected: Boolean = false
) {

    /**
     * Constructor to create an object from department.
     */
    constructor(department: Department) : this(
        id = department.id,
        name = department.name ?: "",
        displayName = department.name ?: "",
        count = department.count,
        level = CategoryLevel.DEPARTMENT
    )

    /**
     * Constructor to create an object from commodity.
     */
    constructor(commodity: Commodity) : this(
        id = commodity.id,
        name = commodity.name ?: "",
        displayName = commodity.name ?: "",
        count = commodity.count,
        level = CategoryLevel.CATEGORY
    )

    /**
     * Constructor to create an object from subCommodity.
     */
    constructor(subCommodity: SubCommodity) : this(
        id = subCommodity.id,
        name = subCommodity.name ?: "",
        displayName = subCommodity.name ?: "",
        count = subCommodity.count,
        level = CategoryLevel.SUB_CATEGORY
    )

    /**
     * hashCode looks at the object's id
     */
    override fun hashCode(): Int {
        // Identity is the id alone, so name, count, level and isSelected are ignored; two entries
        // with a null id, such as two default "All Departments" rows, are equal and both hash to
        // 0.
        return id?.hashCode() ?: 0
    }

    /**
     * Equals checks for department object maps to the same department.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using "is" keeps equals symmetric if a subclass
        // ever compares against this class.
        if (other?.javaClass != javaClass) return false
        other as DepartmentFilterData

        // Must stay consistent with hashCode: toggling isSelected never changes equality, so
        // entries stay findable in hash-based collections.
        return this.id == other.id
    }
}
