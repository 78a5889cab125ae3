/*
 * Pairs a department group id with its optionally chosen date and time slot.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class DepartmentGroupTimeSlot(
    val departmentGroupId: String,
    val selectedDate: Long? = null,
    val selectedTimeSlot: TimeSlotModel? = null
)
