/*
 * Holds one department's details, timing values and image links at several sizes. Equality and
 * hashing depend only on id, so two copies with different fields still count as the same
 * department.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class DepartmentModel(
    var id: String = "",
    var name: String = "",
    var description: String? = null,
    var firstTimeSlot: Long = 0,
    var cutOffTime: Long = 0,
    var slotIncrementTime: Long = 0,
    var leadTime: Long = 0,
    var sortOrder: Int = 0,
    var imageLink150: String? = null,
    var imageLink300: String? = null,
    var imageLink600: String? = null,
    var imageLink700: String? = null,
    var imageLink1024: String? = null,
    var bannerImageLink: String? = null,
    var isActive: Boolean = true )

    : BaseModel() {
    /**
     * Two departments with the same id are equal even when their names, times or images differ.
     */
    override fun equals(other: Any?): Boolean {
        val otherDepartmentModel = other as? DepartmentModel ?: return false
        return id == otherDepartmentModel.id
    }

    /**
     * Hashes id alone so it stays consistent with equals for sets and map keys.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
