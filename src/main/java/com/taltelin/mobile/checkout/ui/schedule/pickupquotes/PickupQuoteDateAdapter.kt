package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R

/**
 * The adapter that controls laying out the dates to select from
 */
internal class PickupQuoteDateAdapter(
    val host: PickupQuoteDateAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PickupQuoteDateViewHolder.QuoteDateSelectedListener {
    /** a cache of the local recyclerview */
    private var recyclerView: RecyclerView? = null

    /** the currently selected date position */
    private var selectedDatePosition = 0

    /** the list of selectable dates */
    private val quoteDates = ArrayList<PickupQuotesViewModel.DateWrapper>()

    /**
     * Every location's dates are kept so selectLocation can swap the shown dates without another
     * call from the host.
     */
    private val pickupQuoteList = ArrayList<PickupQuotesViewModel.EnrichedPickupQuoteWrapper>()

    /** configures the adapter with locations and the default quotes options windows */
    fun setQuoteOptionsWindows(pickupQuoteList: List<PickupQuotesViewModel.EnrichedPickupQuoteWrapper>) {
        this.pickupQuoteList.clear()
        this.pickupQuoteList.addAll(pickupQuoteList)
        quoteDates.clear()
        // first() throws on an empty list, so callers must pass at least one location; the first
        // location's dates are shown by default.
        quoteDates.addAll(pickupQuoteList.first().dates)
        notifyDataSetChanged()
        // Runs after the full refresh so the selection flags and the host callback refer to the
        // new list.
        selectDefaultDate()
    }

    /** clears the locations and quote options windows */
    fun clearQuoteOptions() {
        quoteDates.clear()
        notifyDataSetChanged()
    }

    /** configures the adapter with a new location */
    fun selectLocation(locationId: String) {
        // Get the new dates to show
        val locationWrapper = pickupQuoteList.firstOrNull { it.locationId == locationId }

        // Show the wrapper
        if (locationWrapper != null) {
            quoteDates.clear()
            quoteDates.addAll(locationWrapper.dates)
        }

        // Refreshes even when the id matches no location, in which case the previous location's
        // dates stay shown.
        notifyDataSetChanged()

        // Select the default date among the shown dates
        selectDefaultDate()
    }

    /** selects the user's persisted date if set, or the first position otherwise */
    private fun selectDefaultDate() {
        // indexOfFirst gives -1 when no date is flagged, which is mapped to the first position
        // below.
        selectedDatePosition = quoteDates.indexOfFirst { it.selected }

        if (selectedDatePosition == -1) {
            selectedDatePosition = 0
        }

        // With no dates, position 0 does not exist, so the host is not notified at all.
        if (quoteDates.isNotEmpty()) {
            onDateSelected(selectedDatePosition, true)
        }
    }

    /** locally store reference to the recyclerview */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /** remove any references to the recyclerview */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** create the date viewholder instance */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.scheduling_timeslot_date_row -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.scheduling_timeslot_date_row, parent, false)
                PickupQuoteDateViewHolder(view, this)
            }
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    /** get the number of available items */
    override fun getItemCount(): Int {
        return quoteDates.size
    }

    /** tell the viewholder to bind data */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupQuoteDateViewHolder).bind(quoteDates[position])
    }

    /** listener to tell the main adapter to notify the host */
    override fun onDateSelected(position: Int, autoSelected: Boolean) {

        // First make current selected position as not selected
        quoteDates[selectedDatePosition].selected = false
        // The old position is cleared before the new one is set, so reselecting the same position
        // leaves it selected.
        notifyItemChanged(selectedDatePosition)

        // Then make the new selected position selected
        quoteDates[position].selected = true
        notifyItemChanged(position)

        selectedDatePosition = position
        // Keeps an auto-selected date that may lie off screen visible; nothing happens while
        // detached.
        recyclerView?.scrollToPosition(position)
        host.onDateSelected(
            quoteDates[position],
            selectedDatePosition,
            autoSelected
        )
    }

    /** item id derived from the date's hash */
    override fun getItemId(position: Int): Long {
        // Equal hash codes give equal ids, so distinct dates that hash alike would share an id.
        return quoteDates[position].hashCode().toLong()
    }

    /** only supports one type for now */
    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        return R.layout.scheduling_timeslot_date_row
    }

    /** host specifications for notifying changes and events up the chain */
    interface PickupQuoteDateAdapterHost {

        /** notifies when a date selection occurs. Passes date from original backing store */
        fun onDateSelected(date: PickupQuotesViewModel.DateWrapper, selectedPosition: Int, autoSelected: Boolean)
    }
}
