/*
 * Lists the selectable dates on a time slot scheduling screen and marks the chosen one through
 * each DateSlotWrapper's timeSlotReserved flag, tracked by selectedDatePosition. setDates replaces
 * the list and picks the first already reserved date, or else the first date. It routes that pick
 * through onDateSelected as an auto-selection. Row taps from TimeSlotDateViewHolder reach the same
 * onDateSelected, which moves the flag, scrolls to the row and reports to the host.
 */
package com.taltelin.mobile.instorereservation.timeslot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.timeslot.viewholders.TimeSlotDateViewHolder

/**
 * Powers the date selection section of the time slot scheduling screen.
 */
class TimeSlotsDateAdapter(
    val host: TimeSlotDateAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TimeSlotDateViewHolder.TimeSlotDateSelectedListener {

    /**
     * Held only between attach and detach; while it is null, selection skips scrolling.
     */
    private var recyclerView: RecyclerView? = null

    private var dates: List<DateSlotWrapper> = ArrayList()
    /**
     * Stays 0 for an empty list, which is why getSelectedFulfillmentOption checks isNotEmpty
     * before indexing.
     */
    private var selectedDatePosition: Int = 0

    fun setDates(dates: List<DateSlotWrapper>) {
        this.dates = dates
        notifyDataSetChanged()

        // Example: flags [false, true, true] give index 1; all false gives NO_POSITION, which is
        // replaced with 0 below.
        var indexOfReservedDate = dates.indexOfFirst {
            it.timeSlotReserved
        }
        if (indexOfReservedDate == NO_POSITION) {
            indexOfReservedDate = 0
        }

        selectedDatePosition = indexOfReservedDate

        if (dates.isNotEmpty()) {
            // Auto-selects one date when the list is non-empty; with an empty list,
            // onDateSelected selects nothing.
            onDateSelected(selectedDatePosition, dates[selectedDatePosition].isSameDay, "", true)
        } else {
            onDateSelected(selectedDatePosition, false, "", true)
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

    override fun onDateSelected(position: Int, sameDay: Boolean, adaString: String, autoSelect: Boolean) {
        if (dates.isEmpty()) return
        // The old flag is cleared before the new one is set, so reselecting the same position
        // leaves it true. Example: selected 2, tap 4 clears dates[2], sets dates[4], and rebinds
        // both rows.
        dates[selectedDatePosition].timeSlotReserved = false
        notifyItemChanged(selectedDatePosition)
        dates[position].timeSlotReserved = true
        notifyItemChanged(position)
        selectedDatePosition = position

        recyclerView?.scrollToPosition(position)

        // setDates passes autoSelect true, so the host can tell its automatic pick apart from
        // other selections.
        host.onDateSelected(dates[position], sameDay, adaString, position, autoSelect)
    }

    override fun getItemViewType(position: Int): Int = R.layout.scheduling_timeslot_date_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.scheduling_timeslot_date_row -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                TimeSlotDateViewHolder(view, this)
            }
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    /**
     * The id comes from the wrapper's hashCode, so wrappers with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long = dates[position].hashCode().toLong()

    fun getSelectedFulfillmentOption(): DateSlotWrapper? =
        if (dates.isNotEmpty()) dates[selectedDatePosition] else null

    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TimeSlotDateViewHolder).bind(dates[position], getSelectedFulfillmentOption())
    }

    interface TimeSlotDateAdapterHost {
        fun onDateSelected(date: DateSlotWrapper, sameDayWarning: Boolean, adaString: String, selectedPosition: Int, autoSelect: Boolean)
    }
}
