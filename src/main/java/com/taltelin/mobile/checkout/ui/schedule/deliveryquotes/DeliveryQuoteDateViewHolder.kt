/*
 * Renders one date row and reports taps on it. The title is the today string when the date's first
 * quote window falls on the same day, and otherwise that window's day of week. The selected flag
 * chooses between the inverse and normal text styles and sets the row's selected state. A tap
 * reports the row's adapter position to the listener, with autoSelected set to false.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

class DeliveryQuoteDateViewHolder(
    view: View,
    listener: QuoteDateSelectedListener
) : RecyclerView.ViewHolder(view) {
    private var title: TextView = view.findViewById(R.id.timeslots_date_title)
    private var date: TextView = view.findViewById(R.id.timeslots_date_date)
    private var adaString = ""

    init {
        view.setOnClickListener {
            listener.onDateSelected(adapterPosition, false)
        }
    }

    fun bind(date: DeliveryQuotesViewModel.DateWrapper) {
        // Only the first time window is read, so the date needs at least one entry in times,
        // because first() throws on an empty list.
        title.text = if (date.times.first().window.quoteOptionWindow.isSameDay()) {
            itemView.context.getString(R.string.modality_desc_today)
        } else {
            date.times.first().window.quoteOptionWindow.getDayOfWeek()
        }
        val dateString = date.dateDisplayString
        this.date.text = dateString

        adaString = ""
        this.date.contentDescription = adaString
        this.title.contentDescription = adaString

        // Both branches set the selected state and both text styles, so a recycled row never keeps
        // the other state's look.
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

    interface QuoteDateSelectedListener {
        fun onDateSelected(position: Int, autoSelected: Boolean)
    }
}
