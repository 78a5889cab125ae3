/*
 * Shows a row for each date that has delivery quote windows and marks one of them as selected.
 * setQuoteOptionsWindows replaces the dates and then picks a default: the first date already
 * flagged selected, or else the first date. Both that default and a row tap go through
 * onDateSelected, which clears the old flag, sets the new one, refreshes both rows, scrolls to the
 * new row and informs the host. autoSelected tells a default pick apart from a tap. The
 * RecyclerView is held only while the adapter is attached, and only for scrolling.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * This adapter is used to display dates that have available quote options.
 */
class DeliveryQuoteDateAdapter(
    val host: DeliveryQuoteDateAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DeliveryQuoteDateViewHolder.QuoteDateSelectedListener {

    /**
     * Index of the currently selected date. It starts at 0 and is recomputed by selectDefaultDate
     * for every new list.
     */
    private var selectedDatePosition: Int = 0

    private val quoteDates: MutableList<DeliveryQuotesViewModel.DateWrapper> = ArrayList()
    private var recyclerView: RecyclerView? = null

    fun setQuoteOptionsWindows(dates: List<DeliveryQuotesViewModel.DateWrapper>) {
        quoteDates.clear()
        quoteDates.addAll(dates)
        notifyDataSetChanged()
        // This runs after the list swap, so the index it computes points into the new dates.
        selectDefaultDate()
    }

    private fun selectDefaultDate() {
        // For example, flags [false, true, true] give 1, and a list with no true flag gives -1,
        // which becomes 0 below.
        var selected = quoteDates.indexOfFirst { it.selected == true }
        selectedDatePosition = selected
        if (selected == -1) {
            selectedDatePosition = 0
        }
        // An empty list skips selection, because onDateSelected indexes into the list.
        if (quoteDates.isNotEmpty()) {
            // At this call selectedDatePosition already equals the new position, so the
            // clear-then-set in onDateSelected leaves that date selected.
            onDateSelected(selectedDatePosition, true)
        }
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
            R.layout.scheduling_timeslot_date_row -> {
                val promoRow = LayoutInflater.from(parent.context).inflate(
                    R.layout.scheduling_timeslot_date_row,
                    parent,
                    false
                )
                DeliveryQuoteDateViewHolder(promoRow, this)
            }

            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    override fun getItemCount(): Int {
        return quoteDates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DeliveryQuoteDateViewHolder
        viewHolder.bind(quoteDates[position])
    }

    override fun onDateSelected(position: Int, autoSelected: Boolean) {
        // Clearing before setting means a tap on the already-selected position still ends with it
        // selected.
        quoteDates[selectedDatePosition].selected = false
        notifyItemChanged(selectedDatePosition)
        quoteDates[position].selected = true
        notifyItemChanged(position)
        selectedDatePosition = position
        // The scroll is skipped while the adapter is detached, because recyclerView is null then.
        recyclerView?.scrollToPosition(position)
        host.onDateSelected(quoteDates[position], selectedDatePosition, autoSelected)
    }

    override fun getItemId(position: Int): Long {
        return quoteDates[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.scheduling_timeslot_date_row
    }

    interface DeliveryQuoteDateAdapterHost {
        fun onDateSelected(
            date: DeliveryQuotesViewModel.DateWrapper,
            selectedPosition: Int,
            autoSelected: Boolean
        )
    }
}
