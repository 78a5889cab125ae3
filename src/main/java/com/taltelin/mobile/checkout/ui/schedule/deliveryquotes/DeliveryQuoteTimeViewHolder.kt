/*
 * Binds one delivery time window to a row: time label, scarce-capacity text, selection state and
 * an item-availability indicator. Row clicks and the view-items button report to a
 * DeliveryQuoteTimeSelectedListener, which the adapter implements. The listener is given the
 * holder's adapter position, read at click time. The time label adds the window's zone name only
 * when that zone's rules differ from the device's. The availability color comes from the share of
 * included items compared against two companion thresholds.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import java.util.Date
import java.util.TimeZone

/**
 * View holder for a time from the [DeliveryQuoteTimeAdapter] list
 *
 * @param view the view to bind
 * @param listener the listener that notifies the adapter when this view is selected
 */
class DeliveryQuoteTimeViewHolder(
    view: View,
    private val listener: DeliveryQuoteTimeSelectedListener
) : RecyclerView.ViewHolder(view) {

    private val radioButton: RadioButton = view.findViewById(R.id.timeslot_time_radio_button)
    private val spotsLeft: TextView = view.findViewById(R.id.timeslot_time_spots_left)
    private val itemsAvailabilityIcon: ImageView = view.findViewById(R.id.items_availability_icon)
    private val itemsAvailabilityLabel: TextView = view.findViewById(R.id.items_availability_label)
    private val viewUnavailableItemsButton: Button = view.findViewById(R.id.pickup_quote_view_items_button)
    /**
     * Capacities at or below this value (including zero) get a spots-left message; larger ones
     * show an empty string.
     */
    private val capacityDisplayThreshold = 3
    /**
     * Read once when the holder is built, so a later change to the device zone is not seen by
     * existing holders.
     */
    val deviceTimeZone = TimeZone.getDefault()

    init {
        itemView.setOnClickListener {
            // adapterPosition can be NO_POSITION while the row is being laid out or removed; the
            // adapter ignores that value.
            listener.onOptionSelected(adapterPosition, false)
        }
    }

    fun bind(quoteOption: EnrichedDeliveryQuoteOption) {

        spotsLeft.text = capacityDisplayText(quoteOption)
        radioButton.text = quoteOption.window.quoteOptionWindow.getTimeDisplayText()

        // Instacart delivery time slots
        val instacartTimeZone: TimeZone = TimeZone.getTimeZone(quoteOption.window.quoteOptionWindow.timezone)

        // hasSameRules compares offset and daylight-saving rules, not IDs, so two differently
        // named zones with identical rules count as the same; TimeZone.getTimeZone returns GMT for
        // an ID it does not recognise.
        if (!deviceTimeZone.hasSameRules(instacartTimeZone)) {
            // Time zone is different, so show additional instacart time zone info
            val isDaylightTime: Boolean = instacartTimeZone.inDaylightTime(Date())
            // A non-null hours-remaining value takes precedence; otherwise the window text and the
            // short zone name are joined through the two-argument template.
            radioButton.text = quoteOption.window.quoteOptionWindow.getHoursRemainingForDelivery()?.let {
                itemView.context.getString(R.string.instacart_time_slot_hour_format, it)
            } ?: itemView.context.getString(
                com.taltelin.mobile.checkout.R.string.common_string_space_string_template,
                quoteOption.window.quoteOptionWindow.getTimeDisplayText(),
                instacartTimeZone.getDisplayName(isDaylightTime, TimeZone.SHORT)
            )
        } else {
            // Same time zone, so no time zone info is needed
            radioButton.text = quoteOption.window.quoteOptionWindow.getHoursRemainingForDelivery()?.let {
                itemView.context.getString(R.string.instacart_time_slot_hour_format, it)
            } ?: quoteOption.window.quoteOptionWindow.getTimeDisplayText()
        }

        // Reflects the window's selected flag, which the adapter keeps true for exactly one window
        // in the list.
        if (quoteOption.window.selected) {
            itemView.isSelected = true
            radioButton.isChecked = true
        } else {
            itemView.isSelected = false
            radioButton.isChecked = false
        }

        // A null or empty excluded list hides the icon, label and button together.
        val showItemsButtonAndHeader: Boolean = quoteOption.items.excluded?.isNotEmpty() ?: false
        val unavailableItemsCount = quoteOption.items.excluded?.size ?: 0
        // Example: 10 included and 2 excluded gives 10 / 12 ≈ 0.83. With both lists empty it is
        // 0/0, which is NaN.
        val availableItemsPercentage = quoteOption.items.included.size.toDouble() /
            (quoteOption.items.included.size + unavailableItemsCount)

        // 0.83 is at or below 0.84, so that example is red. NaN fails both comparisons and falls
        // to green.
        if (availableItemsPercentage <= RED_THRESHOLD) {
            // Show red failure icon and red label
            val redTextColor = itemView.context.resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkNegative)
            itemsAvailabilityLabel.setTextColor(redTextColor)
            itemsAvailabilityIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    com.taltelin.mobile.checkout.R.drawable.kds_icons_failure
                )
            )
            itemsAvailabilityIcon.setColorFilter(redTextColor)
        } else if (availableItemsPercentage <= BLACK_THRESHOLD) {
            // Show black 'alert' icon (warning icon) and black label
            val blackTextColor = itemView.context.resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkDefault)
            // Example: 10 included and 1 excluded gives about 0.91, which is above 0.84 but at or
            // below 0.99, so it shows black.
            itemsAvailabilityLabel.setTextColor(blackTextColor)
            itemsAvailabilityIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    com.taltelin.mobile.checkout.R.drawable.kds_icons_warning
                )
            )
            itemsAvailabilityIcon.setColorFilter(blackTextColor)
        } else { // > threshold black
            // Show green success icon and green label
            val greenTextColor = itemView.context.resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkPositive)
            // Reached when nothing is excluded (ratio 1.0) or the ratio is NaN; the block is
            // hidden when nothing is excluded.
            itemsAvailabilityLabel.setTextColor(greenTextColor)
            itemsAvailabilityIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    com.taltelin.mobile.checkout.R.drawable.kds_icons_success
                )
            )
            itemsAvailabilityIcon.setColorFilter(greenTextColor)
        }

        itemsAvailabilityIcon.visibility = if (showItemsButtonAndHeader) View.VISIBLE else View.GONE
        itemsAvailabilityLabel.visibility = if (showItemsButtonAndHeader) View.VISIBLE else View.GONE
        // Set even when the label is hidden; the plural form is chosen by the unavailable count.
        itemsAvailabilityLabel.text =
            itemView.context.resources.getQuantityString(
                R.plurals.partial_items_available_for_time_slot, unavailableItemsCount, unavailableItemsCount
            )
        viewUnavailableItemsButton.visibility = if (showItemsButtonAndHeader) View.VISIBLE else View.GONE

        // Re-registered on every bind so that a recycled row passes its current quoteOption's
        // items.
        viewUnavailableItemsButton.setOnClickListener {
            listener.onViewItemsClicked(quoteOption.items, adapterPosition)
        }
    }

    /**
     * Example: capacity 2 gives the plural "spots left" text for 2, while capacity 4 gives an
     * empty string.
     */
    private fun capacityDisplayText(quoteOption: EnrichedDeliveryQuoteOption): String {
        val capacity = quoteOption.capacity
        return if (capacity <= capacityDisplayThreshold) {
            itemView.resources.getQuantityString(R.plurals.checkout_reservation_spots_left, capacity, capacity)
        } else {
            ""
        }
    }

    /**
     * Interface for accessing an instance of [DeliveryQuoteTimeSelectedListener]
     */
    interface DeliveryQuoteTimeSelectedListener {
        /**
         * Fires when the a time is clicked
         *
         * @param adapterPosition the position of the time that was clicked.
         */
        fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean)

        /**
         * Fired when the View Items is clicked
         *
         * @param quoteItems items for the quote, which is also used to build the list for the bottomsheet
         */
        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }

    companion object {
        /**
         * Both bounds are inclusive upper limits on the included share: at most 0.84 is red, and
         * above 0.84 up to 0.99 is black.
         */
        private const val RED_THRESHOLD: Double = 0.84
        private const val BLACK_THRESHOLD: Double = 0.99
    }
}
