package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R

/** viewholder for displaying a grid of date options to pick from */
internal class PickupQuoteDateViewHolder(
    view: View,
    listener: QuoteDateSelectedListener
) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.timeslots_date_title)
    private val date: TextView = view.findViewById(R.id.timeslots_date_date)

    // content description for the title, currently always empty
    private var adaString = ""

    /** define click listeners */
    init {
        view.setOnClickListener {
            // adapterPosition can be NO_POSITION (-1) while a layout is pending; the adapter
            // indexes its list with it unchecked.
            listener.onDateSelected(adapterPosition, false)
        }
    }

    /** setup the cell instance with data  */
    fun bind(date: PickupQuotesViewModel.DateWrapper) {
        // first() throws if a date has no times, so every date must carry at least one time slot.
        title.text = if (date.times.first().window.quoteOptionWindow.isSameDay()) {
             "Today"
        } else {
            date.times.first().window.quoteOptionWindow.getDayOfWeek()
        }

        this.date.text = date.dateDisplayString
        // Reset on every bind because holders are recycled between dates.
        adaString = ""

        this.date.contentDescription = ""
        title.contentDescription = adaString

        // Both branches set the selected state and text styles, so a recycled holder never keeps
        // the previous date's look.
        if (date.selected) {
             itemView.isSelected = true
            TextViewCompat.setTextAppearance(title, R.style.Kds_TextView_HeaderLarge_Inverse)
            TextViewCompat.setTextAppearance(this.date, R.style.Buckyball_Cart_Time_Inverse)
        } else {
            itemView.isSelected = false
            TextViewCompat.setTextAppearance(title, com.taltelin.mobile.checkout.R.style.Kds_TextView_HeaderLarge)
            TextViewCompat.setTextAppearance(this.date, R.style.Buckyball_Cart_Time)
        }
    }

    /** provides a notification back to the main adapter when a selection has been made */
    interface QuoteDateSelectedListener {

        /** the method to notify the implementor that a new date has been selected */
        fun onDateSelected(position: Int, autoSelected: Boolean)
    }
}
