package com.taltelin.mobile.instorereservation.timeslot.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.timeslot.util.TimeslotUtils

/**
 * This class is for the View Holder for TimeSlot List Recycler View
 *
 * @param view normal list view
 */
class TimeSlotDateViewHolder(view: View, listener: TimeSlotDateSelectedListener) : RecyclerView.ViewHolder(view) {

    private var title: TextView = view.findViewById(R.id.timeslots_date_title)
    private var date: TextView = view.findViewById(R.id.timeslots_date_date)
    private var loyalPickupDateIndicator: ImageView = view.findViewById(R.id.timeslots_loyal_date_indicator)
    private var adaString = ""

    /**
     * The click reports whether this is the same day by comparing the shown title with the
     * localized "today" resource. getDayTitle produces the fixed string "Today", so the two match
     * only when that resource reads the same.
     */
    init {
        view.setOnClickListener {
            // Notify the listener that this day was just selected
                listener.onDateSelected(adapterPosition,
                        title.text == view.context.getString(R.string.time_slots_today),
                        adaString, false)
        }
    }

    /**
     * Binds the ViewHolder to the TimeSlotDateWrapper
     *
     * @param date the date to bind with
     * @param selectedDate the currently selected date
     */
    fun bind(date: DateSlotWrapper, selectedDate: DateSlotWrapper?) {
        // Array indexes follow formatFulfillmentDate: 0 is the title, 1 is the spoken day, 2 is
        // the short date, and 3 is the long date.
        val dateStrings = TimeslotUtils.formatFulfillmentDate(date.pickupDate)
        this.title.text = dateStrings[0]
        this.date.text = dateStrings[2]
        // The spoken day is kept in a field so the click listener can pass the value from the most
        // recent bind.
        adaString = dateStrings[1]

        this.date.contentDescription = dateStrings[3]
        title.contentDescription = adaString

        loyalPickupDateIndicator.visibility = if (date.isPickupLoyalDate) View.VISIBLE else View.GONE

        // Tint the loyalty indicator depending on whether this date is the selected one
        val drawable = itemView.context.getDrawable(R.drawable.kds_icons_ratings_solid)
        if (drawable != null) {
            // mutate() stops the tint from spreading to other views that share the same drawable
            // from resources.
            drawable.mutate()
            // The selected date gets the inverse ink colour so the icon stays visible on the
            // highlighted background.
            if (date == selectedDate) {
                drawable.setTint(itemView.context.resolveColorAttribute(R.attr.inkInverse))
            } else {
                drawable.setTint(itemView.context.resolveColorAttribute(R.attr.inkAction))
            }
            loyalPickupDateIndicator.setImageDrawable(drawable)
        }
        // The reserved state, not the selected date, decides the highlight and the inverse text
        // styles, so both branches must be set on every bind to undo a recycled view.
        if (date.timeSlotReserved) {
            itemView.setSelected(true)
            TextViewCompat.setTextAppearance(this.title, R.style.Kds_TextView_HeaderLarge_Inverse)
            TextViewCompat.setTextAppearance(this.date, R.style.Buckyball_Cart_Time_Inverse)
        } else {
            itemView.setSelected(false)
            TextViewCompat.setTextAppearance(this.title, R.style.Kds_TextView_HeaderLarge)
            TextViewCompat.setTextAppearance(this.date, R.style.Buckyball_Cart_Time)
        }
    }

    /**
     * Notifies parent of being selected.
     */
    interface TimeSlotDateSelectedListener {
        fun onDateSelected(position: Int, sameDay: Boolean, adaString: String, autoSelect: Boolean)
    }
}
