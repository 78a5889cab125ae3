package com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters.viewholders.TimeSlotTimeViewHolder
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

/**
 * Recycler adapter responsible for displaying a list of available times for the given day.
 */
class TimeSlotsTimeAdapter(
    val host: TimeSlotTimeAdapterHost
) : RecyclerView.Adapter<ViewHolder>(),
    TimeSlotTimeViewHolder.TimeSlotTimeSelectedListener,
    PaddedDividerItemDecoration.DecorationAdapter {

    interface TimeSlotTimeAdapterHost {
        fun onTimeSelected(time: TimeSlotWrapper, shouldFireAnalytics: Boolean)
        fun onDateExpanded()
    }

    private var recyclerView: RecyclerView? = null
    private var timeSlots = mutableListOf<TimeSlotWrapper>()
    private var date: DateSlotWrapper? = null
    private var selectedTimePosition = 0

    private fun setTimeSlots(timeSlots: MutableList<TimeSlotWrapper>) {
        this.timeSlots = timeSlots
        // Starts with no selection; a reserved slot is searched for, else slot 0 is marked
        // reserved when the list is not empty.
        this.selectedTimePosition = RecyclerView.NO_POSITION
        for (slotIndex in 0 until timeSlots.size) {
            if (timeSlots[slotIndex].isReserved) {
                this.selectedTimePosition = slotIndex
                break
            }
        }
        if (selectedTimePosition == RecyclerView.NO_POSITION && timeSlots.isNotEmpty()) {
            this.selectedTimePosition = 0
            timeSlots[0].isReserved = true
        }
        // Lists of 5 or fewer are expanded at once, so no "show more" step is needed and the host
        // still gets onDateExpanded.
        if (timeSlots.size <= INITIAL_VISIBLE_TIME_SLOT_COUNT) {
            expandTimeSlots()
        }
        // Reports the selection with autoSelected true, so the host is told not to fire analytics.
        // For an empty list the position is NO_POSITION and nothing is reported.
        onTimeSlotSelected(this.selectedTimePosition, true)
        notifyDataSetChanged()
    }

    fun setDate(date: DateSlotWrapper) {
        this.date = date
        setTimeSlots(date.timeSlotsList.toMutableList())
    }

    fun getDate(): DateSlotWrapper? {
        return date
    }

    /**
     * Marks the [date] as expanded, re-draws the collection and notifies the [host].
     */
    fun expandTimeSlots() {
        // The expanded flag lives on the date object, so it persists when the same date is set
        // again.
        this.date?.expanded = true
        notifyDataSetChanged()
        host.onDateExpanded()
    }

    /**
     * @return true if the [date] has been expanded via [expandTimeSlots], false otherwise or when
     * [date] is null
     */
    fun isExpanded(): Boolean = this.date?.expanded ?: false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.scheduling_timeslot_time_row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.scheduling_timeslot_time_row -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.scheduling_timeslot_time_row, parent, false)

                TimeSlotTimeViewHolder(
                    view,
                    this
                )
            }
            else -> {
                throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return timeSlots[position].hashCode().toLong()
    }

    /**
     * The first 5 time slots are displayed as a part of the [date], in the instance that
     * [expandTimeSlots] is called all remaining time slots will be displayed.
     *
     * @return zero if the [date] is null, else the full [timeSlots] list size when the date is
     * expanded, or the smaller of the date's time slot count and [INITIAL_VISIBLE_TIME_SLOT_COUNT]
     */
    override fun getItemCount(): Int {
        val selectedDate = this.date
        return if (selectedDate != null) {
            // Collapsed shows at most 5 rows, e.g. 8 slots show 5 until expandTimeSlots is called.
            if (selectedDate.expanded)
                timeSlots.size
            else
                selectedDate.timeSlotsList.size.coerceAtMost(INITIAL_VISIBLE_TIME_SLOT_COUNT)
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val v = holder as TimeSlotTimeViewHolder
        v.bind(timeSlots[position])
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        return true
    }

    override fun onTimeSlotSelected(adapterPosition: Int, autoSelected: Boolean) {
        // Both positions must be real; a NO_POSITION from a click on a row being removed is
        // ignored.
        if (selectedTimePosition != RecyclerView.NO_POSITION && adapterPosition !=
            RecyclerView.NO_POSITION
        ) {
            // The previous slot is cleared before the new one is set, so reselecting the same slot
            // leaves it reserved.
            this.timeSlots[selectedTimePosition].isReserved = false
            notifyItemChanged(selectedTimePosition)
            this.timeSlots[adapterPosition].isReserved = true
            notifyItemChanged(adapterPosition)
            selectedTimePosition = adapterPosition
            recyclerView?.scrollToPosition(adapterPosition)
            // The analytics flag is the inverse of autoSelected: only user picks fire analytics.
            host.onTimeSelected(this.timeSlots[selectedTimePosition], !autoSelected)
        }
    }

    companion object {
        const val INITIAL_VISIBLE_TIME_SLOT_COUNT = 5
    }
}
