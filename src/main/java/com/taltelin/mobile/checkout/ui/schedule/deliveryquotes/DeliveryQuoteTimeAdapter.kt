/*
 * Shows the time slots of one delivery date as selectable rows and relays selection, expansion and
 * item-view clicks to a host. setDeliveryQuoteDate copies the date's windows into timeSlots, marks
 * one window selected, and auto-expands short lists. The selection is then reported through the
 * same onOptionSelected path that row clicks use. The date wrapper's expanded flag and times list
 * set how many rows appear. Rows are bound from timeSlots, and selectedOptionPosition tracks the
 * single window whose selected flag is true.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

/**
 * Adapter for the list of time slots of a [DeliveryQuotesViewModel.DateWrapper]
 */
class DeliveryQuoteTimeAdapter(
    val host: DeliveryQuoteTimeAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DeliveryQuoteTimeViewHolder.DeliveryQuoteTimeSelectedListener,
    PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Held only between attach and detach, so that a new selection can scroll into view; it is
     * null otherwise.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Null until a date is set; while null, getItemCount reports zero rows.
     */
    private var deliveryQuoteDate: DeliveryQuotesViewModel.DateWrapper? = null
    /**
     * Index in timeSlots of the window flagged selected; NO_POSITION when the list is empty.
     */
    private var selectedOptionPosition: Int = 0

    private val timeSlots = mutableListOf<EnrichedDeliveryQuoteOption>()

    /**
     * Sets the [date] and updates the delivery options [timeSlots]
     */
    fun setDeliveryQuoteDate(date: DeliveryQuotesViewModel.DateWrapper) {
        // The date is stored before the options are processed because expandTimeSlots, which may
        // run inside, writes to this date's expanded flag.
        deliveryQuoteDate = date
        setDeliveryQuoteOptions(date.times)
    }

    /**
     * Expands the time slots of the current date and notifies the host
     */
    fun expandTimeSlots() {
        // The flag lives on the date wrapper, so it stays with that date object; with no date,
        // rows are still refreshed and the host is still notified.
        deliveryQuoteDate?.expanded = true
        notifyDataSetChanged()
        host.onDateExpanded()
    }

    fun isExpanded() = deliveryQuoteDate?.expanded ?: false

    /**
     * Takes the first window already flagged selected, or else flags index 0, then reports that
     * choice to the host with analytics off.
     */
    private fun setDeliveryQuoteOptions(timeSlots: List<EnrichedDeliveryQuoteOption>) {
        this.timeSlots.clear()
        this.timeSlots.addAll(timeSlots)
        var position = RecyclerView.NO_POSITION
        for (i in timeSlots.indices) {
            val item = timeSlots[i]
            if (item.window.selected) {
                position = i
                break
            }
        }
        // Example: three windows with none selected gives position 0 and flags the first; an empty
        // list leaves NO_POSITION, so the later onOptionSelected call does nothing.
        if (position == RecyclerView.NO_POSITION && timeSlots.isNotEmpty()) {
            position = 0
            timeSlots[0].window.selected = true
        }
        selectedOptionPosition = position
        // Because of this order, host.onDateExpanded fires before host.onTimeSelected for lists of
        // five or fewer.
        if (timeSlots.size <= 5) {
            // auto expand if 5 items or fewer
            expandTimeSlots()
        }

        // notify the host of the initially selected time slot, without analytics
        onOptionSelected(position, true)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.scheduling_timeslot_time_row -> DeliveryQuoteTimeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.scheduling_timeslot_time_row,
                    parent,
                    false
                ),
                this
            )
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    /**
     * While collapsed, rows are capped at five: a date with 8 times shows 5 rows until
     * expandTimeSlots, then 8.
     */
    override fun getItemCount(): Int {
        return if (deliveryQuoteDate != null) {
            if (deliveryQuoteDate!!.expanded) {
                deliveryQuoteDate!!.times.size
            } else {
                minOf(deliveryQuoteDate!!.times.size, 5)
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.scheduling_timeslot_time_row -> {
                // Every row uses the single view type, so the cast matches the holder made in
                // onCreateViewHolder.
                val viewHolder = holder as DeliveryQuoteTimeViewHolder?
                viewHolder!!.bind(timeSlots[position])
            }
        }
    }

    /**
     * Derived from the hash of the option id; RecyclerView relies on item ids only when stable ids
     * are enabled.
     */
    override fun getItemId(position: Int): Long {
        return timeSlots[position].id.hashCode().toLong()
    }

    /**
     * Moves the single selection: the old window is cleared and the new one set, both rows are
     * redrawn, and the host gets fireAnalytics as the inverse of autoSelected; nothing happens if
     * either position is NO_POSITION.
     */
    override fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean) {

        if (RecyclerView.NO_POSITION != selectedOptionPosition && RecyclerView.NO_POSITION != adapterPosition) {
            // On the initial call from setDeliveryQuoteOptions, the old and new indexes are the
            // same, so that window is cleared and then set again.
            timeSlots[selectedOptionPosition].window.selected = false
            notifyItemChanged(selectedOptionPosition)
            timeSlots[adapterPosition].window.selected = true
            notifyItemChanged(adapterPosition)
            selectedOptionPosition = adapterPosition
            recyclerView?.scrollToPosition(adapterPosition)
            host.onTimeSelected(timeSlots[selectedOptionPosition], !autoSelected)
        }
    }

    override fun onViewItemsClicked(quoteItems: Items, position: Int) {
        host.onViewItemsClicked(quoteItems, position)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.scheduling_timeslot_time_row
    }

    /**
     * Every row gets the padded divider, whatever its type or position.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }

    /**
     * Interface for hosting the [DeliveryQuoteTimeAdapter]
     */
    interface DeliveryQuoteTimeAdapterHost {
        /**
         * Fired once a delivery option time has been selected
         */
        fun onTimeSelected(
            time: EnrichedDeliveryQuoteOption,
            fireAnalytics: Boolean
        )

        /**
         * Fired when the [DeliveryQuoteTimeAdapter.onViewItemsClicked] is clicked
         */
        fun onViewItemsClicked(quoteItems: Items, position: Int)

        /**
         * Fired when the [DeliveryQuoteTimeAdapter.expandTimeSlots] is expanded
         */
        fun onDateExpanded()
    }
}
