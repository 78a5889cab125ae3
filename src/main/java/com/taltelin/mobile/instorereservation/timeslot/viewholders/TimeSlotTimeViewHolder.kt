/*
 * Fills one pickup-time row from a TimeSlotWrapper and reports clicks by adapter position to the
 * listener. bind sets the radio button's label and spoken description, the spots-left text, the
 * loyalty indicator and the checked state. The label uses displayText when it is not blank;
 * otherwise it is built by TimeslotUtils from the begin and end times.
 */
package com.taltelin.mobile.instorereservation.timeslot.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.timeslot.util.TimeslotUtils

/**
 * This class is for the View Holder for time list recycler view
 *
 * @param view normal list view
 * @param listener TimeSlotTimeSelectedListener
 */
class TimeSlotTimeViewHolder(view: View, listener: TimeSlotTimeSelectedListener) : RecyclerView.ViewHolder(view) {

    /**
     * Spots-left text appears only when available capacity is at or below this value: 3 shows
     * text, 4 shows none.
     */
    private val capacityDisplayThreshold = 3
    private val radioButton: RadioButton = view.findViewById(R.id.timeslot_time_radio_button)
    private val spotsLeft: TextView = view.findViewById(R.id.timeslot_time_spots_left)
    private val loyalTimeIndicator: ImageView = view.findViewById(R.id.timeslots_loyal_time_indicator)

    init {
        view.setOnClickListener {
            // Only the position is passed, so autoSelected takes its default of false for user
            // clicks.
            listener.onTimeSlotSelected(adapterPosition)
        }
    }

    /**
     * Binds the ViewHolder to the timeSlot
     *
     * @param timeSlot the timeSlotWrapper to bind with
     */
    fun bind(timeSlot: TimeSlotWrapper) {
            spotsLeft.text = capacityDisplayText(timeSlot)
            radioButton.text = if (timeSlot.displayText.isNullOrBlank()) {
                // With a blank displayText, both times must be non-null or this throws. A time
                // that does not parse as HH:mm gives an empty label.
                TimeslotUtils.formatFulfillmentTime(timeSlot.pickupBeginTime!!, timeSlot.pickupEndTime!!)
            } else {
                timeSlot.displayText
            }

            radioButton.contentDescription = if (timeSlot.displayText.isNullOrBlank()) {
                TimeslotUtils.formatFulfillmentTimeForAda(timeSlot.pickupBeginTime!!, timeSlot.pickupEndTime!!)
            } else {
                timeSlot.displayText
            }

            loyalTimeIndicator.visibility = if (timeSlot.isLoyalSlot) View.VISIBLE else View.GONE

            // Both branches set the selected and checked state, so a recycled holder never keeps
            // the previous row's state.
            if (timeSlot.isReserved) {
                itemView.setSelected(true)
                radioButton.isChecked = true
            } else {
                itemView.setSelected(false)
                radioButton.isChecked = false
            }
    }

    private fun capacityDisplayText(timeSlot: TimeSlotWrapper): String {
        // A slot with a reservationId shows the reserved text whatever its capacity.
        if (timeSlot.reservationId != null) {
            return itemView.resources.getString(R.string.checkout_reserved_timeslot)
        }
        val availableCapacity = timeSlot.availableCapacity
        return when {
            // A null capacity gives an empty string. A capacity of 2 uses 2 as both the plural
            // quantity and the format argument.
            availableCapacity != null && availableCapacity <= capacityDisplayThreshold -> {
                itemView.resources.getQuantityString(R.plurals.checkout_reservation_spots_left,
                        availableCapacity, availableCapacity)
            }
            else -> ""
        }
    }

    /**
     * Notifies parent of time slot selected.
     */
    interface TimeSlotTimeSelectedListener {
        fun onTimeSlotSelected(adapterPosition: Int, autoSelected: Boolean = false)
    }
}
