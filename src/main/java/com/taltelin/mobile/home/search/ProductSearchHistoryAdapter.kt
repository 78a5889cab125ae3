/*
 * Shows a list of past search terms under a single header row and reports a tapped term through
 * the onItemClick callback. Row 0 is always the header, and each later row shows
 * previousSearches[position - 1], so adapter positions run one ahead of list indices.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from the current list. updatePreviousSearchData swaps the list and
 * redraws every row.
 */
package com.taltelin.mobile.home.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ProductSearchHistoryItemBinding
import com.taltelin.mobile.databinding.TwoLineListHeaderBinding

/**
 * This class loads the previous Product Searches for the home page.
 * [previousSearches] the search history.
 */
class ProductSearchHistoryAdapter(
    private var previousSearches: List<String>,
    private val onItemClick: (searchTerm: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Any view type other than VIEW_TYPE_HEADER, not only VIEW_TYPE_ITEM, produces an item
            // row.
            viewType != VIEW_TYPE_HEADER ->
                ItemViewHolder(
                    ProductSearchHistoryItemBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            else ->
                HeaderViewHolder(
                    TwoLineListHeaderBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val context = viewHolder.itemView.context

        if (viewHolder is HeaderViewHolder) {
            val resources = viewHolder.headerTextView.context
            val previousSearchesTitle = resources.getString(R.string.home_search_previous_searches_title)

            viewHolder.headerTextView.text = previousSearchesTitle
            viewHolder.subHeaderTextView.gone()

            // The header row exists even when the list is empty, because getItemCount adds one for
            // it; only its title is hidden then, and the title shows again on a later bind that
            // has items.
            viewHolder.headerTextView.isVisible = previousSearches.isNotEmpty()
            viewHolder.headerTextView.contentDescription = resources.getString(
                R.string.search_items_list_heading_accessibility,
                previousSearchesTitle
            )
        } else if (viewHolder is ItemViewHolder) {
            // Subtract one to skip the header row: position 1 reads index 0.
            val searchTerm = previousSearches[position - 1]
            viewHolder.searchTerm.text = searchTerm
            // The position serves as both the plural quantity and the 1-based rank in the spoken
            // label; with ["milk", "eggs"], position 2 is read as "eggs", 2 of 2.
            viewHolder.searchTerm.contentDescription = context.resources.getQuantityString(
                    R.plurals.search_items_list_item_accessibility,
                    position,
                    searchTerm,
                    position,
                    previousSearches.size
            )

            // The listener captures the term bound here, so a recycled row always reports the term
            // from its latest bind.
            viewHolder.itemView.setOnClickListener {
                onItemClick.invoke(searchTerm)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * One extra row for the header, so an empty history still gives a count of 1.
     */
    override fun getItemCount() = previousSearches.size + 1

    /**
     * Replaces the list reference and redraws every row; no per-item change animations are
     * produced.
     */
    fun updatePreviousSearchData(previousSearches: List<String>) {
        this.previousSearches = previousSearches
        notifyDataSetChanged()
    }

    class ItemViewHolder(binding: ProductSearchHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val searchTerm: TextView = binding.previousSearchQuery
    }

    class HeaderViewHolder(binding: TwoLineListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val headerTextView: TextView = binding.headerView
        val subHeaderTextView: TextView = binding.subheaderView
    }
}
