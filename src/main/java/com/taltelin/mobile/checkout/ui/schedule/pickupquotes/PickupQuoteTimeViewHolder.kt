/*
 * Fills one row of a pickup quote list from a quote option. The row shows a radio button with the
 * window's time, a spots-left note when capacity is low, and an item-availability icon, label and
 * button that appear only when some items are excluded. When the quote's time zone has different
 * rules from the device zone, the zone's short name is added to the time text. Row clicks and the
 * view-items button report back to the listener with the holder's adapter position, so the
 * listener maps positions to its own data. Since holders are reused, bind resets selection,
 * colors, visibility and the button handler on every call.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import java.util.Date
import java.util.TimeZone

/**
 * View holder that displays the available time slots to the user for the quotes api
 */
class PickupQuoteTimeViewHolder(
    view: View,
    private val listener: PickupQuoteTimeSelectedListener
) : RecyclerView.ViewHolder(view) {

    /**
     * A spots-left message is shown only when capacity is at or below this value; above it the
     * text is empty.
     */
    private val capacityDisplayThreshold = 3
    private val radioButton: RadioButton
    private val spotsLeft: TextView
    private val itemsAvailabilityIcon: ImageView
    private val itemsAvailabilityLabel: TextView
    private val viewUnavailableItemsButton: Button
    private val deviceTimeZone = TimeZone.getDefault()
    /**
     * This date is captured once, when the holder is created, so the daylight-time check in bind
     * uses that moment and not the time of each bind.
     */
    private val date = Date()

    init {
        radioButton = view.findViewById(R.id.timeslot_time_radio_button)
        spotsLeft = view.findViewById(R.id.timeslot_time_spots_left)
        itemsAvailabilityIcon = view.findViewById(R.id.items_availability_icon)
        itemsAvailabilityLabel = view.findViewById(R.id.items_availability_label)
        viewUnavailableItemsButton = view.findViewById(R.id.pickup_quote_view_items_button)

        view.setOnClickListener {
            // Passing false marks the selection as a user tap rather than an automatic one.
            listener.onOptionSelected(adapterPosition, false)
        }
    }

    /**
     * Method to bind the timeslot time view with its contents (time/capacity left)
     */
    fun bind(quoteOption: EnrichedQuoteOption) {
        spotsLeft.text = capacityDisplayText(quoteOption)
        radioButton.text = quoteOption.window.quoteOptionWindow.getTimeDisplayText()

        quoteOption.window.quoteOptionWindow.let { quoteOptionWindow ->
            val selectedZone = TimeZone.getTimeZone(quoteOptionWindow.timezone)
            // hasSameRules compares offsets and daylight rules, not zone IDs, so a zone that
            // matches the device's rules gets no suffix.
            if (!deviceTimeZone.hasSameRules(selectedZone)) {
                // This picks either the daylight or the standard short name, depending on whether
                // the zone is in daylight time at the captured date.
                val isDaylightTimeForZone = selectedZone.inDaylightTime(date)

                radioButton.text = itemView.context.getString(
                    com.taltelin.mobile.checkout.R.string.common_string_space_string_template,
                    quoteOptionWindow.getTimeDisplayText(),
                    selectedZone.getDisplayName(isDaylightTimeForZone, TimeZone.SHORT)
                )
            } else {
                radioButton.text = quoteOptionWindow.getTimeDisplayText()
            }
        }

        // Both branches set the state explicitly so that a reused holder does not keep the checked
        // state of an earlier row.
        if (quoteOption.window.selected) {
            itemView.isSelected = true
            radioButton.isChecked = true
        } else {
            itemView.isSelected = false
            radioButton.isChecked = false
        }

        // A null or empty excluded list counts as full availability and hides the icon, label and
        // button.
        val partialAvailabilityAllowed = !quoteOption.items.excluded.isNullOrEmpty()
        val excludedItemsCount = quoteOption.items.excluded?.size ?: 0
        // Example: 5 included and 1 excluded gives 5/6 ≈ 0.833, which is at most 0.84, so the row
        // is red with the failure icon. 19 and 1 gives 0.95, which takes the warning branch. With
        // nothing excluded the ratio is 1.0, which takes the success branch. If both lists are
        // empty, 0/0 is NaN, every comparison is false, and the success branch is chosen.
        val percentageAvailable = quoteOption.items.included.size.toDouble() /
            (quoteOption.items.included.size + excludedItemsCount)

        val colorAttribute: Int
        val iconResource: Int
        if (percentageAvailable <= RED_THRESHOLD) {
            colorAttribute = itemView.context.resolveColorAttribute(
                com.taltelin.mobile.checkout.R.attr.inkNegative
            )
            iconResource = com.taltelin.mobile.checkout.R.drawable.kds_icons_failure
        } else if (percentageAvailable <= BLACK_THRESHOLD) {
            colorAttribute = itemView.context.resolveColorAttribute(
                com.taltelin.mobile.checkout.R.attr.inkDefault
            )
            iconResource = com.taltelin.mobile.checkout.R.drawable.kds_icons_warning
        } else {
            colorAttribute = itemView.context.resolveColorAttribute(
                com.taltelin.mobile.checkout.R.attr.inkPositive
            )
            iconResource = com.taltelin.mobile.checkout.R.drawable.kds_icons_success
        }

        itemsAvailabilityLabel.setTextColor(colorAttribute)
        itemsAvailabilityIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                iconResource
            )
        )
        // The icon is tinted with the same resolved color as the label.
        itemsAvailabilityIcon.setColorFilter(colorAttribute)
        itemsAvailabilityIcon.isVisible = partialAvailabilityAllowed
        itemsAvailabilityLabel.isVisible = partialAvailabilityAllowed
        // The plural is chosen by the excluded count. The label is filled even when it is hidden.
        itemsAvailabilityLabel.text = itemView.context.resources.getQuantityString(
            R.plurals.partial_items_available_for_time_slot,
            excludedItemsCount,
            excludedItemsCount
        )
        viewUnavailableItemsButton.isVisible = partialAvailabilityAllowed
        // The handler is replaced on each bind so it captures this option's items.
        viewUnavailableItemsButton.setOnClickListener {
            listener.onViewItemsClicked(
                quoteOption.items,
                adapterPosition
            )
        }
    }

    /**
     * Example: a capacity of 2 gives the plural spots-left text for 2, while a capacity of 4 gives
     * "". Zero or negative capacities also fall at or below the threshold.
     */
    private fun capacityDisplayText(quoteOption: EnrichedQuoteOption): String {
        val capacity = quoteOption.capacity
        return if (capacity <= capacityDisplayThreshold) {
            itemView.resources.getQuantityString(
                R.plurals.checkout_reservation_spots_left,
                capacity,
                capacity
            )
        } else {
            ""
        }
    }

    /**
     * Callback interface defining clicks performed by the user on the timeslot/pickup quotes list.
     */
    interface PickupQuoteTimeSelectedListener {
        fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean)
        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }

    companion object {
        /**
         * Both thresholds are fractions of items included. Up to 0.84 is red, up to 0.99 is
         * default ink, and anything above is positive.
         */
        private const val RED_THRESHOLD = .84
        private const val BLACK_THRESHOLD = .99
    }
}
