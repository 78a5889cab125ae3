package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepartmentGroup(
    var id: String,
    var name: String,
    var shortDesc: String? = null,
    var longDesc: String? = null,
    var leadDays: Int = 0,
    var sortOrder: Int = 0,
    var departments: List<Department> = emptyList()
) : Parcelable {

    /**
     * Helper method to determine if department group is same-day pickup
     */
    fun isSameDayPickup() = leadDays <= 0

    /** Department groups are equal if their ID's are equal */
    override fun equals(other: Any?): Boolean {
        // Only id counts for equality, so groups with different departments still match; a
        // non-DepartmentGroup argument is never equal.
        return this.id == (other as? DepartmentGroup)?.id
    }
    override fun hashCode() = this.id.hashCode()

    override fun toString(): String {
        return "DepartmentGroup(id=$id, name=$name, shortDesc=$shortDesc, longDesc=$longDesc, " +
            "leadDays=$leadDays, sortOrder=$sortOrder, departments=$departments)"
    }
}
