package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
data class DateTimeSlot(
        var date: Long = Calendar.getInstance().timeInMillis, var timeSlots: List<TimeSlot> = emptyList(),
        var selectedDate: Long? = null, var selectedTimeSlotPosition: Int = 0
) : Parcelable {

    /**
     * Position 0 counts as unselected, so the first slot can never be chosen, and a selected date
     * alone is not enough.
     */
    val isTimeSlotSelected: Boolean
            get() = selectedDate != null && selectedTimeSlotPosition > 0

    /**
     * Indexes without a bounds check, so a position past the list end throws.
     */
    val selectedTimeSlot: TimeSlot?
        get() = if (isTimeSlotSelected) timeSlots[selectedTimeSlotPosition] else null

    val isTimeSlotAvailable: Boolean
        get() = !timeSlots.isEmpty()
}
