/*
 * Binds one pickup time-slot row. The radio button is labelled with the slot's display text or a
 * formatted time range, and a capacity hint and a loyal-slot marker are shown beside it. The
 * checked and selected states mirror isReserved. A row tap reports the adapter position to
 * TimeSlotTimeSelectedListener, and autoSelected keeps its default of false.
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.checkout.utils.CheckoutUtils

class TimeSlotTimeViewHolder(
    view: View,
    listener: TimeSlotTimeSelectedListener
) : RecyclerView.ViewHolder(view) {

    private val radioButton: RadioButton = view.findViewById(
        R.id.timeslot_time_radio_button
    )
    private val spotsLeft: TextView = view.findViewById(R.id.timeslot_time_spots_left)
    private val loyalTimeIndicator: ImageView = view.findViewById(
        R.id.timeslots_loyal_time_indicator
    )

    /**
     * A capacity at or below this value shows a spots-left message; for example 3 shows it and 4
     * shows nothing.
     */
    private val capacityDisplayThreshold = 3

    init {
        view.setOnClickListener {
            listener.onTimeSlotSelected(adapterPosition)
        }
    }

    fun bind(timeSlot: TimeSlotWrapper) {
        spotsLeft.text = capacityDisplayText(timeSlot)
        // When displayText is null or blank, both begin and end times are required, and a null in
        // either throws at !!.
        radioButton.text = if(timeSlot.displayText.isNullOrBlank()) {
            CheckoutUtils.formatFulfillmentTime(timeSlot.pickupBeginTime!!, timeSlot.pickupEndTime!!)
        } else timeSlot.displayText
        // The spoken label uses a separate accessibility formatter but falls back to the same
        // displayText.
        radioButton.contentDescription = if(timeSlot.displayText.isNullOrBlank()) {
            CheckoutUtils.formatFulfillmentTimeForAda(timeSlot.pickupBeginTime!!, timeSlot.pickupEndTime!!)
        } else timeSlot.displayText
        loyalTimeIndicator.visibility = if (timeSlot.isLoyalSlot) View.VISIBLE else View.GONE

        val reserved = timeSlot.isReserved
        if (reserved) {
            itemView.isSelected = true
            radioButton.isChecked = true
        } else {
            itemView.isSelected = false
            radioButton.isChecked = false
        }

    }

    private fun capacityDisplayText(timeSlot: TimeSlotWrapper): String {
        // A reservation id wins over capacity, so a reserved slot never shows spots left.
        if (timeSlot.reservationId != null) {
            return itemView.resources.getString(R.string.checkout_reserved_timeslot)
        }
        val availableCapacity = timeSlot.availableCapacity
        // A null capacity gives an empty string; otherwise the count both chooses the plural form
        // and fills its placeholder.
        return if (availableCapacity != null && availableCapacity <= capacityDisplayThreshold) {
            itemView.resources.getQuantityString(
                R.plurals.checkout_reservation_spots_left, availableCapacity,
                availableCapacity
            )
        } else ""
    }

    interface TimeSlotTimeSelectedListener {
        fun onTimeSlotSelected(adapterPosition: Int, autoSelected: Boolean = false)
    }
}
