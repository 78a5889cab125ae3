/*
 * Shows scanned items in a RecyclerView list, with one inflated row per item that displays its
 * image, formatted date and title. Clicks are passed back to the owner through the supplied
 * callback together with the row position.
 */
package com.taltelin.mobile.bestCustomerConnect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.bestCustomerConnect.model.ScanItem
import com.taltelin.mobile.bestCustomerConnect.util.ScanItemUtil
import com.taltelin.mobile.databinding.ScanHistoryItemBinding
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp

/**
 * Replacing scanItemsList does not refresh the rows; the owner must notify the adapter after
 * assigning it.
 */
class ScanHistoryAdapter(
    private val cardClickAction: (scanItem: ScanItem, position: Int) -> Unit,
    var scanItemsList: List<ScanItem> = mutableListOf(),
) : RecyclerView.Adapter<ScanHistoryAdapter.ScanHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanHistoryViewHolder {
        val binding = ScanHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ScanHistoryViewHolder(binding)
    }

    override fun getItemCount() = scanItemsList.size

    override fun onBindViewHolder(holder: ScanHistoryViewHolder, position: Int) {
        holder.bind(scanItemsList[position])
    }

    /**
     * Row ids come from each item's scanTimestamp converted to Long.
     */
    override fun getItemId(position: Int): Long = scanItemsList[position].scanTimestamp.toLong()

    /**
     * Inner so that bind can reach the adapter's cardClickAction.
     */
    inner class ScanHistoryViewHolder(var binding: ScanHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(scanItem: ScanItem) {
            with(binding) {
                ivScanHistoryItemImage.loadImageWithGlideApp(scanItem.imageUrl)
                // A null date becomes empty text, so a recycled row never keeps the previous
                // item's date.
                tvDate.text = ScanItemUtil.getDateTime(scanItem.scanTimestamp) ?: ""
                tvScanTitle.text = scanItem.title

                setOnCLick {
                    // adapterPosition is read at click time, so it gives the row's current
                    // position rather than the position it had when bound.
                    cardClickAction(scanItem, adapterPosition)
                }
            }
        }
    }
}
