/*
 * Shows search suggestions as a list of buttons, one per SearchItem, each displaying the item's
 * term. Every holder gets the same click callback. That callback receives the row position rather
 * than the item, so callers must map it back to the list they last passed to updateItems.
 */
package com.taltelin.mobile.search.whatsNext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.WhatsNextButtonBinding
import com.taltelin.mobile.home.search.model.SearchItem

/**
 * Adapter to display a list of "what's next" search suggestions.
 */
class WhatsNextAdapter(
    private val itemClickListener: (position: Int) -> Unit,
    private var whatsNextList: List<SearchItem> = listOf()
) : RecyclerView.Adapter<WhatsNextViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsNextViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = WhatsNextButtonBinding.inflate(from, parent, false)
        return WhatsNextViewHolder(binding, itemClickListener)
    }

    /**
     * Update the word list. whatsNextSuggestions the new whatsNextList
     */
    fun updateItems(whatsNextSuggestions: List<SearchItem>) {
        // Replaces the whole list and redraws every row, without working out which items changed.
        this.whatsNextList = whatsNextSuggestions
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WhatsNextViewHolder, position: Int) {
        holder.bind(whatsNextList[position].term)
    }

    override fun getItemCount(): Int = whatsNextList.size
}
