/*
 * Pairs a date with its time slots and the user's selection as a parcelable value, and adds
 * helpers that turn each slot into display text through string resources.
 */
package com.taltelin.mobile.orderAhead.model

import android.content.Context
import android.os.Parcelable
import com.taltelin.mobile.R
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
data class DateTimeSlot(
        var date: Long = Calendar.getInstance().timeInMillis, var timeSlots: List<TimeSlot> = emptyList(),
        var selectedDate: Long? = null, var selectedTimeSlotPosition: Int = 0
) : Parcelable {

    /**
     * Position 0 never counts as a selection, so a chosen date with position 0 still reads as
     * unselected.
     */
    val isTimeSlotSelected: Boolean
            get() = selectedDate != null && selectedTimeSlotPosition > 0

    val selectedTimeSlot: TimeSlot?
        get() = if (isTimeSlotSelected) timeSlots[selectedTimeSlotPosition] else null

    val isTimeSlotAvailable: Boolean
        get() = !timeSlots.isEmpty()
}

fun DateTimeSlot.getStringTimeSlots(context: Context): List<String> =
        timeSlots.map { it.getString(context) }

/**
 * The placeholder check comes first, so it wins over ASAP; ASAP formats the slot's time into its
 * resource string, and any other slot shows the raw time.
 */
fun TimeSlot.getString(context: Context): String =
        when {
            isPlaceHolder -> context.getString(R.string.order_ahead_cart_tv_select_pickup_time)
            isASAP -> context.getString(R.string.order_ahead_cart_time_slot_asap, time)
            else -> time
        }
