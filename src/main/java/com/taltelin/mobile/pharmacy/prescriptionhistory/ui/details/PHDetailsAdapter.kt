/*
 * Shows a flat list of FillDetailItem values in a RecyclerView, picking one of three row layouts
 * from each item's subtype. setList replaces the whole list. getItemViewType maps each subtype to
 * a constant. onCreateViewHolder inflates the matching binding, and onBindViewHolder casts both
 * the holder and the item back to that subtype. A tap on a refill-event row passes the row's
 * position through onRefillEventClicked to the Action listener, which receives that row's
 * RefillEvent.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PresHistoryDetailsHeaderBinding
import com.taltelin.mobile.databinding.PrescHistoryFillDetailsHolderBinding
import com.taltelin.mobile.databinding.PrescHistoryPrescriptionDetailHolderBinding
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel.FillDetailItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel.FillDetailItem.Header
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent

/**
 * Sets up the adapter for the Prescription History details RecyclerView
 */
internal class PHDetailsAdapter(private val listener: Action) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, and setList copies the items into it, so later changes to
     * the caller's list do not reach the adapter until setList is called again.
     */
    private val detailsList: MutableList<FillDetailItem> = mutableListOf()

    /**
     * Sets up the list used by the adapter to display all Prescription History Data
     */
    fun setList(details: List<FillDetailItem>) {
        this.detailsList.clear()
        this.detailsList.addAll(details)
        // Every row is rebound because no diff is computed, and RecyclerView must be told the item
        // count and contents changed after the clear and the refill.
        notifyDataSetChanged()
    }

    /**
     * viewType values only come from getItemViewType, so the else branch is reached only for a
     * value that method never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        HEADER_TYPE -> DetailHeaderViewHolder(
            PresHistoryDetailsHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        DETAIL_ITEM -> DetailItemsViewHolder(
            PrescHistoryFillDetailsHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        REFILL_EVENT -> {
            RefillEventViewHolder(
                PrescHistoryPrescriptionDetailHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                this::onRefillEventClicked
            )
        }
        else -> throw IllegalStateException("View Type Not Supported")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This uses the same type lookup as onCreateViewHolder, so the holder cast and the item
        // cast agree for each position; a mismatch would throw ClassCastException.
        when (getItemViewType(position)) {
            HEADER_TYPE -> {
                (holder as DetailHeaderViewHolder).bindHeader((detailsList[position] as Header).headerText)
            }
            DETAIL_ITEM -> {
                (holder as DetailItemsViewHolder).bind((detailsList[position] as DetailsItemWrapper))
            }
            REFILL_EVENT -> {
                (holder as RefillEventViewHolder).bind((detailsList[position] as RefillEvent))
            }
        }
    }

    override fun getItemCount(): Int = detailsList.size

    /**
     * The id is derived from the item's hashCode, so two equal items get the same id; RecyclerView
     * uses it only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return detailsList[position].hashCode().toLong()
    }

    /**
     * The when has no else branch, so the compiler requires a case here for every FillDetailItem
     * subtype.
     */
    override fun getItemViewType(position: Int) = when (detailsList[position]) {
        is Header -> HEADER_TYPE
        is DetailsItemWrapper -> DETAIL_ITEM
        is RefillEvent -> REFILL_EVENT
    }

    /**
     * position comes from the holder's adapterPosition. The cast holds because only REFILL_EVENT
     * rows are created with this callback.
     */
    private fun onRefillEventClicked(position: Int) {
        listener.showFillDetailsFromRefillEvent(detailsList[position] as RefillEvent)
    }

    interface Action {
        /**
         * Action allowing UI, aka Fragment to respond and display the current RefillEvent.
         */
        fun showFillDetailsFromRefillEvent(item: RefillEvent)
    }

    /**
     * ViewHolder for the header text
     */
    inner class DetailHeaderViewHolder(
        binding: PresHistoryDetailsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val title: TextView = binding.phDetailsHeader

        /**
         * Binds the header text
         */
        fun bindHeader(headerText: String) {
            title.text = headerText
        }
    }

    /**
     * ViewHolder for the detail items
     */
    inner class DetailItemsViewHolder(
        binding: PrescHistoryFillDetailsHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val title: TextView = binding.phFillTitle
        val body: TextView = binding.phFillBody
        val phoneNum: TextView = binding.phPhoneNumber

        fun bind(wrapper: DetailsItemWrapper) {
            title.text = wrapper.title
            body.text = wrapper.body
            // Null or empty phone numbers hide the view. The else branch sets VISIBLE again
            // because a recycled holder may arrive hidden from an earlier row.
            if (wrapper.phoneNum.isNullOrEmpty()) {
                phoneNum.visibility = View.GONE
            } else {
                phoneNum.text = wrapper.phoneNum
                // Linkify scans the text that is already set and turns phone numbers into tappable
                // links, so this call must come after the text is assigned.
                LinkifyCompat.addLinks(phoneNum, Linkify.PHONE_NUMBERS)
                phoneNum.visibility = View.VISIBLE
            }
        }
    }

    /**
     * ViewHolder for the refill event item types
     */
    inner class RefillEventViewHolder(
        private val binding: PrescHistoryPrescriptionDetailHolderBinding,
        private val onRefillEventSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val fillDate: TextView = binding.phPrescDetailDate
        private val amountPaid: TextView = binding.phPrescDetailAmt

        init {
            binding.root.setOnClickListener {
                // Position is read at click time rather than bind time, so rows that shifted since
                // binding still resolve to the current item. NO_POSITION appears while a layout is
                // pending or after the row was removed.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onRefillEventSelected(position)
                }
            }
        }

        /**
         * Binds the refill event items
         */
        fun bind(wrapper: RefillEvent) {
            fillDate.text = wrapper.fillDate
            // The raw amountPaid string is passed as the format argument of a string resource.
            amountPaid.text = binding.root.context.getString(
                R.string.prescription_history_dollar_sign,
                wrapper.amountPaid
            )
        }
    }

    companion object {
        /**
         * These values only need to be distinct from each other, because they are used solely to
         * choose a layout and a cast.
         */
        private const val HEADER_TYPE = 1
        private const val DETAIL_ITEM = 2
        private const val REFILL_EVENT = 3
    }
}
