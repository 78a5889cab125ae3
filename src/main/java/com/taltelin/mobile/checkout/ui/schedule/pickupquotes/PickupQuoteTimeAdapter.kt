package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

import kotlin.math.min

/** Intermediate adapter used to manage pickup quote time slot management */
internal class PickupQuoteTimeAdapter(
    val host: PickupQuoteTimeAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuoteTimeViewHolder.PickupQuoteTimeSelectedListener,
    PaddedDividerItemDecoration.DecorationAdapter {

    /** local reference to the parent recyclerview */
    private var recyclerView: RecyclerView? = null

    /** snapshot of the current time slots to display */
    private var timeSlots: List<EnrichedQuoteOption> = listOf()

    /** the currently selected option */
    private var selectedOptionPosition = -1

    /** currently selected pickup quote date */
    private var pickupQuoteDate: PickupQuotesViewModel.DateWrapper? = null

    /** sets the pickup quote date to display in the adapter */
    fun setPickupQuoteDate(date: PickupQuotesViewModel.DateWrapper) {
        this.pickupQuoteDate = date
        // The date is stored first because setPickupQuoteOptions may expand it and getItemCount
        // reads it.
        setPickupQuoteOptions(date.times)
    }

    /** sets the pickup quote time expansion state */
    fun expandTimeSlots() {
        // Expansion is kept on the date, so it survives switching away from a date and back to it.
        pickupQuoteDate?.expanded = true
        notifyDataSetChanged()
        host.onDateExpanded()
    }

    /** getter to determine if the time slots are expanded or not */
    fun isExpanded(): Boolean {
        return pickupQuoteDate?.expanded ?: false
    }

    /**
     * Re-notifies the host of the already selected time slot.
     * Used to reset the state of the view when a user revisits a timeslot
     *
     * Note: There must already be something selected
     */
    fun reselectCurrent() {
        // Needs a prior selection; with an empty list there is nothing to re-notify.
        if (selectedOptionPosition != -1 && timeSlots.isNotEmpty()) {
            onOptionSelected(selectedOptionPosition, true)
        }
    }

    /** flag the persisted option, if any, or the first, and notify listeners */
    private fun setPickupQuoteOptions(options: List<EnrichedQuoteOption>) {
        // Store the time slots for loading elements
        timeSlots = options

        // Find the next selected position
        selectedOptionPosition = -1
        // Only the first flagged option is used; later flagged options keep their flag but are not
        // tracked.
        for (i in options.indices) {
            if (options[i].window.selected) {
                selectedOptionPosition = i
                break
            }
        }

        // If nothing has been determined yet, just set it to the first option.
        if (selectedOptionPosition == -1 && options.isNotEmpty()) {
            selectedOptionPosition = 0
            // Flagging the option here also persists the default choice on the shared window
            // object.
            options[0].window.selected = true
        }

        // If the list is small enough, auto-expand the results
        if (options.size <= 5) {
            // Five matches the collapsed row limit in getItemCount, so short lists show every slot
            // and still report onDateExpanded to the host.
            expandTimeSlots()
        }

        // Notify listeners
        onOptionSelected(selectedOptionPosition, true)
        // Runs after selection and expansion so the rebind reflects both.
        notifyDataSetChanged()
    }

    /** listener to tell the main adapter to notify the host the recyclerview has attached */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /** remove reference to recyclerview as it is being detached */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** create the view and viewholder for a new time slot display cell */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.scheduling_timeslot_time_row -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.scheduling_timeslot_time_row, parent, false)
                PickupQuoteTimeViewHolder(view, this)
            }
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    /** get the number of available items */
    override fun getItemCount(): Int {
        val currentPickupDate = pickupQuoteDate

        return if (currentPickupDate != null) {
            if (currentPickupDate.expanded) {
                currentPickupDate.times.size
            } else {
                // A collapsed date shows at most five rows, e.g. 8 times show 5 until
                // expandTimeSlots runs.
                min(currentPickupDate.times.size, 5)
            }
        } else {
            0
        }
    }

    /** tell the viewholder to bind itself */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupQuoteTimeViewHolder).bind(timeSlots[position])
    }

    /** item id derived from the time slot's id */
    override fun getItemId(position: Int): Long {
        // Uses the slot id rather than the object, so a rebuilt option with the same id keeps its
        // item id.
        return timeSlots[position].id.hashCode().toLong()
    }

    /** only supports one type for now */
    override fun getItemViewType(position: Int): Int {
        return R.layout.scheduling_timeslot_time_row
    }

    /** does the affirming internal selection management */
    @Suppress("MagicNumber") // Just the position in this case.
    override fun onOptionSelected(adapterPosition: Int, autoSelected: Boolean) {
        // -1 means either nothing selected yet or a click on a holder with no adapter position;
        // both are ignored.
        if (selectedOptionPosition != -1 && adapterPosition != -1) {
            // The old selection is cleared before the new one is set, so selecting the current
            // slot again keeps it selected.
            timeSlots[selectedOptionPosition].window.apply {
                selected = false
                notifyItemChanged(selectedOptionPosition)
            }
            timeSlots[adapterPosition].window.apply {
                selected = true
                notifyItemChanged(adapterPosition)
            }

            selectedOptionPosition = adapterPosition
            recyclerView?.scrollToPosition(adapterPosition)
            // Analytics fire only for user clicks, not for automatic selections from loading or
            // reselecting.
            host.onTimeSelected(timeSlots[selectedOptionPosition], !autoSelected)
        }
    }

    /** tell the host how to handle item clicks */
    override fun onViewItemsClicked(quoteItems: Items, position: Int) {
        host.onViewItemsClicked(quoteItems, position)
    }

    /** required to support padding/ spacing decorations */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        // Every row gets the padded divider since there is a single view type.
        return true
    }

    /** quote time management specific interface for notifying changes and events to the host */
    interface PickupQuoteTimeAdapterHost {
        /** notifies when a time for pickup is selected from the list */
        fun onTimeSelected(time: EnrichedQuoteOption, fireAnalytics: Boolean)

        /** notifies that the card has been expanded */
        fun onDateExpanded()

        /** notifies when the view items option is selected from the list */
        fun onViewItemsClicked(quoteItems: Items, position: Int)
    }
}
