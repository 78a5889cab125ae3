/*
 * Binds one pickup-date cell of a RecyclerView. It turns the date into title, date and
 * accessibility strings, and shows a star when the date is a loyal pickup date. The star tint
 * follows selectedDate, and the text styles follow the date's reservation flag. A tap reports the
 * row to TimeSlotDateSelectedListener with its position, whether the title reads as today, the
 * spoken title from the latest bind, and autoSelect false.
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.utils.CheckoutUtils

class TimeSlotDateViewHolder(
    view: View,
    listener: TimeSlotDateSelectedListener
) : RecyclerView.ViewHolder(view) {

    private var title: TextView = view.findViewById(
        R.id.timeslots_date_title
    )
    private var date: TextView = view.findViewById(
        R.id.timeslots_date_date
    )
    private var loyalPickupDateIndicator: ImageView = view.findViewById(
        R.id.timeslots_loyal_date_indicator
    )

    /**
     * Replaced on every bind and sent with each click, so a click reports the spoken title of the
     * date bound most recently.
     */
    private var adaString = ""

    init {
        view.setOnClickListener {
            // sameDay is true only when the shown title exactly equals the localized today string.
            listener.onDateSelected(
                adapterPosition,
                title.text == view.context.getString(R.string.time_slots_today),
                adaString,
                false
            )
        }
    }

    fun bind(date: DateSlotWrapper, selectedDate: DateSlotWrapper?) {
        // The result is read by position: 0 is the title, 1 the spoken title, 2 the date text and
        // 3 the spoken date, so fewer than four entries throws here.
        val titleStrings = CheckoutUtils.formatFulfillmentDate(date.pickupDate)
        this.title.text = titleStrings[0]
        this.date.text = titleStrings[2]
        adaString = titleStrings[1]
        this.date.contentDescription = titleStrings[3]
        title.contentDescription = adaString

        loyalPickupDateIndicator.visibility = if (date.isPickupLoyalDate) View.VISIBLE else View.GONE
        // A new drawable is loaded on each bind; mutate gives it its own state, so tinting this
        // row does not recolour other rows that share the cached drawable.
        val starIcon = itemView.context.getDrawable(com.taltelin.mobile.checkout.R.drawable.kds_icons_ratings_solid)
        starIcon?.let {
            // The date itself is never null, so a null selectedDate always gives action ink, and
            // only an equal date gets inverse ink.
            val tintColor: Int = if (date == selectedDate) {
                itemView.context.resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkInverse)
            } else {
                itemView.context.resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkAction)
            }
            it.mutate()
            it.setTint(tintColor)
            loyalPickupDateIndicator.setImageDrawable(it)
        }

        // The highlight and inverse text styles follow timeSlotReserved rather than selectedDate.
        val timeSlotReserved = date.timeSlotReserved
        if (timeSlotReserved) {
            itemView.isSelected = true
            TextViewCompat.setTextAppearance(
                title,
                R.style.Kds_TextView_HeaderLarge_Inverse
            )
            TextViewCompat.setTextAppearance(
                this.date,
                R.style.Buckyball_Cart_Time_Inverse
            )
        } else {
            itemView.isSelected = false
            TextViewCompat.setTextAppearance(
                title,
                com.taltelin.mobile.checkout.R.style.Kds_TextView_HeaderLarge
            )
            TextViewCompat.setTextAppearance(
                this.date,
                R.style.Buckyball_Cart_Time
            )
        }
    }

    interface TimeSlotDateSelectedListener {
        fun onDateSelected(position: Int, sameDay: Boolean, adaString: String, autoSelect: Boolean)
    }
}
