/*
 * Hosts a horizontal list of suggestion cards nested inside one row of the search results. The
 * inner adapter is created once per holder, and bind only replaces its items. Card clicks reach
 * itemClickListener through WhatsNextAdapter.
 */
package com.taltelin.mobile.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.databinding.WhatsNextViewBinding
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.search.whatsNext.WhatsNextAdapter

/**
 * Holder for horizontal whats next cards.
 */
class WhatsNextItemViewHolder(
    binding: WhatsNextViewBinding,
    itemClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val whatsNextAdapter = WhatsNextAdapter(itemClickListener)

    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // Tells the inner list that item changes don't alter its own size, so it can skip
            // relayout of itself.
            setHasFixedSize(true)
            adapter = whatsNextAdapter
            // Keeps the inner list from taking part in nested scrolling with its parent.
            isNestedScrollingEnabled = false
        }
    }

    fun bind(whatsNextSuggestions: List<SearchItem>) {
        whatsNextAdapter.updateItems(whatsNextSuggestions)
    }
}
