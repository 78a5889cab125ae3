/*
 * Holds the dates that can be chosen for a timeslot and tracks one selected position. The
 * selection is mirrored into each wrapper's timeSlotReserved flag and passed to the host. setDates
 * picks the first reserved date, or index 0, and auto-selects it. Taps from the view holders go
 * through the same onDateSelected path. The attached RecyclerView is kept only to scroll to the
 * selection and is cleared on detach.
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters.viewholders.TimeSlotDateViewHolder

/**
 * A recyclerview adapter for managing and displaying a list of dates that may be selected as the
 * timeslot to reserve.
 */
class TimeSlotsDateAdapter(val host: TimeSlotDateAdapterHost) :
    RecyclerView.Adapter<ViewHolder>(),
    TimeSlotDateViewHolder.TimeSlotDateSelectedListener {
    private var dates = mutableListOf<DateSlotWrapper>()
    /**
     * onDateSelected reads this index before changing it, so it must be valid whenever dates is
     * non-empty.
     */
    private var selectedDatePosition: Int = 0

    private var recyclerView: RecyclerView? = null

    interface TimeSlotDateAdapterHost {
        fun onDateSelected(
            date: DateSlotWrapper,
            sameDayWarning: Boolean,
            adaString: String,
            selectedPosition: Int,
            autoSelect: Boolean
        )
    }

    // Set new timeslot dates into the adapter, notify the recyclerview and select the reserved (or first) date.
    fun setDates(dateSlotList: MutableList<DateSlotWrapper>) {
        dates = dateSlotList
        notifyDataSetChanged()

        // indexOfFirst returns -1, which equals NO_POSITION, when no date is reserved.
        selectedDatePosition = dates.indexOfFirst { it.timeSlotReserved }

        if (selectedDatePosition == RecyclerView.NO_POSITION) {
            selectedDatePosition = 0
        }

        // For an empty list there is no date to select, so onDateSelected is not called.
        if (dateSlotList.isEmpty()) {
            return
        } else {
            // The index passed here equals the current selection, so the flag is cleared and then
            // set again. The date ends up reserved, and the host is told with autoSelect true and
            // an empty adaString.
            onDateSelected(
                selectedDatePosition,
                dateSlotList[selectedDatePosition].isSameDay,
                "",
                true
            )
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

    override fun onDateSelected(
        position: Int,
        sameDay: Boolean,
        adaString: String,
        autoSelect: Boolean
    ) {
        // The old flag is cleared before the new one is set, so choosing the already-selected
        // position still leaves it reserved.
        this.dates[selectedDatePosition].timeSlotReserved = false
        notifyItemChanged(selectedDatePosition)

        this.dates[position].timeSlotReserved = true
        notifyItemChanged(position)

        selectedDatePosition = position
        // A safe call, so a selection made while detached updates state without scrolling.
        recyclerView?.scrollToPosition(position)
        this.host.onDateSelected(
            this.dates[position],
            sameDay,
            adaString,
            position,
            autoSelect
        )
    }

    override fun getItemViewType(position: Int): Int {
        // There is one row type. Its layout id is used as the view type so onCreateViewHolder can
        // inflate by it.
        return R.layout.scheduling_timeslot_date_row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.scheduling_timeslot_date_row -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.scheduling_timeslot_date_row, parent, false)

                TimeSlotDateViewHolder(view, this)
            }
            else -> {
                // This is reached only if getItemViewType returns a value other than the date row
                // layout.
                throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return dates[position].hashCode().toLong()
    }

    /**
     * Returns null only when the list is empty. Otherwise selectedDatePosition points inside it.
     */
    fun getSelectedFulfillmentOption(): DateSlotWrapper? {
        return if (dates.isNotEmpty()) {
            dates[selectedDatePosition]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val v = holder as TimeSlotDateViewHolder
        // The current selection is passed so each row can compare itself against it.
        v.bind(dates[position], getSelectedFulfillmentOption())
    }
}
