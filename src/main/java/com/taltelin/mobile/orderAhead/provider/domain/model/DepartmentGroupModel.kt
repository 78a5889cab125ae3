/*
 * Models a department group whose equality and hashing depend only on its id.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

/** DepartmentGroupModel Model to store department groups that contains list of department models */
data class DepartmentGroupModel(
        var id: String = "",
        var name: String = "",
        var shortDesc: String? = null,
        var longDesc: String? = null,
        var leadDays: Int = 0,
        var sortOrder: Int = 0,
        var departments: List<DepartmentModel> = emptyList()
) : BaseModel() {

    /**
     * Zero or negative lead days count as same-day pickup.
     */
    val isSameDayPickup: Boolean
        get() = leadDays <= 0

    /**
     * Groups that share an id compare equal whatever their departments, which matches hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        return other is DepartmentGroupModel && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
