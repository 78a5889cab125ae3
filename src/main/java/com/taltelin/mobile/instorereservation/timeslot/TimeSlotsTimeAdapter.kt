/*
 * Shows the time slots of one chosen date and marks the pick through each slot's isReserved flag.
 * Until the date is expanded, it shows at most INITIAL_VISIBLE_TIME_SLOT_COUNT rows. setDate
 * stores the date and loads its slots, choosing the first reserved slot or else reserving the
 * first one, then reports that choice as an auto-selection. Row taps from TimeSlotTimeViewHolder
 * go through onTimeSlotSelected. The expanded state lives on the date object itself, so
 * getItemCount and isExpanded read it from there.
 */
package com.taltelin.mobile.instorereservation.timeslot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.timeslot.viewholders.TimeSlotTimeViewHolder

/**
 * Powers the time selection section of the time slot scheduling screen.
 */
class TimeSlotsTimeAdapter(
    val host: TimeSlotTimeAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TimeSlotTimeViewHolder.TimeSlotTimeSelectedListener,
    PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Kept after attach so that selection changes can scroll to the chosen row.
     */
    private var recyclerView: RecyclerView? = null

    private var timeSlots: List<TimeSlotWrapper> = ArrayList()

    private var selectedTimePosition: Int = 0
    /**
     * Null until setDate; while it is null, getItemCount returns 0.
     */
    private var date: DateSlotWrapper? = null

    private fun setTimeSlots(timeSlots: List<TimeSlotWrapper>) {
        this.timeSlots = timeSlots

        // Starting at NO_POSITION means an empty list keeps it there, and onTimeSlotSelected then
        // returns without calling the host.
        selectedTimePosition = NO_POSITION
        for (index in timeSlots.indices) {
            if (timeSlots[index].isReserved) {
                selectedTimePosition = index
                break
            }
        }

        // Example: three slots with none reserved, so slot 0 becomes reserved and selected.
        if (selectedTimePosition == NO_POSITION && timeSlots.isNotEmpty()) {
            selectedTimePosition = 0
            timeSlots[0].isReserved = true
        }

        // With five or fewer slots nothing would be hidden, so the date expands at once and the
        // host hears onDateExpanded.
        if (timeSlots.size <= INITIAL_VISIBLE_TIME_SLOT_COUNT) {
            expandTimeSlots()
        }

        // Passing true makes the host receive shouldFireAnalytics false for this automatic pick.
        onTimeSlotSelected(selectedTimePosition, true)
        notifyDataSetChanged()
    }

    fun setDate(date: DateSlotWrapper) {
        this.date = date
        this.setTimeSlots(date.timeSlotsList)
    }

    fun getDate(): DateSlotWrapper? {
        return this.date
    }

    fun expandTimeSlots() {
        // When date is null the flag is untouched, but the host is still notified.
        date?.expanded = true

        notifyDataSetChanged()
        host.onDateExpanded()
    }

    fun isExpanded(): Boolean {
        return date?.expanded ?: false
    }

    override fun getItemViewType(position: Int): Int = R.layout.scheduling_timeslot_time_row

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.scheduling_timeslot_time_row -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                TimeSlotTimeViewHolder(view, this)
            }
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    override fun getItemId(position: Int): Long = timeSlots[position].hashCode().toLong()

    override fun getItemCount(): Int {
        return date?.let { date ->
            if (date.expanded) {
                timeSlots.size
            } else {
                Math.min(date.timeSlotsList.size, INITIAL_VISIBLE_TIME_SLOT_COUNT)
            }
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TimeSlotTimeViewHolder).bind(timeSlots[position])
    }

    override fun onTimeSlotSelected(adapterPosition: Int, autoSelected: Boolean) {
        // Guards against an empty slot list and a holder that has lost its position.
        if (selectedTimePosition == NO_POSITION || adapterPosition == NO_POSITION) {
            return
        }

        // The old flag is cleared first, so reselecting the same row leaves it reserved.
        timeSlots[selectedTimePosition].isReserved = false
        notifyItemChanged(selectedTimePosition)
        timeSlots[adapterPosition].isReserved = true
        notifyItemChanged(adapterPosition)
        selectedTimePosition = adapterPosition

        recyclerView?.scrollToPosition(selectedTimePosition)

        // Analytics fire only for selections that were not automatic.
        host.onTimeSelected(timeSlots[selectedTimePosition], !autoSelected)
    }

    /**
     * Every row gets the padded divider.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = true

    interface TimeSlotTimeAdapterHost {
        fun onTimeSelected(time: TimeSlotWrapper, shouldFireAnalytics: Boolean)
        fun onDateExpanded()
    }

    companion object {
        /**
         * Rows shown before expansion; at or below this count, setTimeSlots expands the date
         * automatically.
         */
        const val INITIAL_VISIBLE_TIME_SLOT_COUNT = 5
    }
}
