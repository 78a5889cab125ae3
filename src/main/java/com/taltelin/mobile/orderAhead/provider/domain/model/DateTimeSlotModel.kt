/*
 * Describes one day's available time slots together with the chosen date and slot position.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

import java.util.Calendar

data class DateTimeSlotModel(
        var date: Long = Calendar.getInstance().timeInMillis,
        var timeSlots: List<TimeSlotModel> = emptyList(),
        var selectedDate: Long? = null,
        val selectedTimeSlotPosition: Int = UNSELECTED_TIME_SLOT_POSITION
) : BaseModel() {

    companion object {
        const val UNSELECTED_TIME_SLOT_POSITION = 0
    }
}
