@file:JvmName("DateTimeSlotKt")

package com.taltelin.mobile.orderAhead.model

import android.content.Context
import com.taltelin.mobile.R

fun DateTimeSlot.getStringTimeSlots(context: Context): List<String> =
        timeSlots.map { it.getString(context) }

fun TimeSlot.getString(context: Context): String =
        when {
            // A placeholder slot shows the prompt text and ignores its time.
            isPlaceHolder -> context.getString(R.string.order_ahead_cart_tv_select_pickup_time)
            // An ASAP slot wraps its time in the ASAP format string.
            isASAP -> context.getString(R.string.order_ahead_cart_time_slot_asap, time)
            else -> time
        }
