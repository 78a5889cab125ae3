/*
 * Builds a mixed list of header rows and search rows, holding history items and suggestions, and
 * reports taps and a clear-all action through two callbacks. The held SearchItemAdapterData makes
 * all layout decisions: it supplies the item count, the view type, the header and item for a
 * position, and the position used for analytics. This adapter only inflates and binds the rows.
 * updateData replaces that object, whereas updateSuggestions and updateHistoryData overwrite
 * fields on the object currently held. Each of these updates then redraws every row.
 */
package com.taltelin.mobile.home.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.databinding.ProductSearchItemBinding
import com.taltelin.mobile.databinding.TwoLineListHeaderBinding
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.SearchItemAdapterData
import com.taltelin.mobile.home.search.model.SearchItemType
import com.taltelin.mobile.home.search.model.SearchListHeaderType
import com.taltelin.mobile.home.search.util.AnalyticsUtil
import com.taltelin.mobile.home.search.view.toBoldSuggestion

class SearchResultItemAdapter(
    private val onItemClick: (searchTerm: String, option: PredictiveOption, position: Int?, complexSearchTerm: String) -> Unit,
    private val onClearAllClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty so the adapter can be attached before any data arrives; updateSuggestions and
     * updateHistoryData write into whichever instance is held here.
     */
    private var searchItemAdapterData: SearchItemAdapterData = SearchItemAdapterData()

    public override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Header rows are recognised only by the value VIEW_TYPE_HEADER; every other view type
            // returned by the data object is built as an item row.
            viewType != VIEW_TYPE_HEADER ->
                ItemViewHolder(
                    ProductSearchItemBinding.inflate(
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

    public fun updateData(searchItemAdapterData: SearchItemAdapterData) {
        this.searchItemAdapterData = searchItemAdapterData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is HeaderViewHolder) {
            // Header rows are tagged with 3
            viewHolder.itemView.tag = SearchItemType.LIST_HEADING
            // When no header is returned for this position, the row is still tagged, but its text
            // and clear-all button keep whatever an earlier bind left.
            searchItemAdapterData.getHeaders(position)?.let { header ->
                val previousSearchesTitle = viewHolder.headerTextView.context.getString(header.toStringRes())

                viewHolder.headerTextView.text = previousSearchesTitle

                // The listener is attached to every header, but the button is made visible only
                // for the previous-searches header below.
                viewHolder.clearAll
                    .setOnClickListener {
                        onClearAllClick.invoke()
                    }

                // Only the previous searches header offers "clear all"
                if (header == SearchListHeaderType.PREVIOUS_SEARCH) {
                    viewHolder.clearAll.visibility = View.VISIBLE
                } else {
                    // Hiding the button explicitly matters because header holders are recycled
                    // across header types; without it, a trending header could keep a clear-all
                    // button shown by an earlier previous-search bind.
                    viewHolder.clearAll.visibility = View.GONE
                }

                val resources = viewHolder.headerTextView.context
                viewHolder.headerTextView.contentDescription = resources.getString(
                    R.string.search_items_list_heading_accessibility,
                    previousSearchesTitle
                )

                viewHolder.subHeaderTextView.gone()
            }
        } else if (viewHolder is ItemViewHolder) {
            val resources = viewHolder.searchTerm.context
            val searchItem = searchItemAdapterData.getSearchItem(position)
            viewHolder.itemView.tag = searchItem.type

            val indexInList: Int
            val listSize: Int
            // Type 0 is a history item
            if (searchItem.type == SearchItemType.PREVIOUS_SEARCH_ITEM) {
                // Gives a 1-based rank among history items only, ignoring headers and suggestions:
                // with history [a, b, c], item b gets 2 of 3. indexOf finds the first equal item,
                // and an item absent from the list gets 0.
                indexInList = searchItemAdapterData.historyItems.indexOf(searchItem) + 1
                viewHolder.searchTerm.text = searchItem.term
                listSize = searchItemAdapterData.historyItems.size
            } else {
                indexInList = searchItemAdapterData.suggestionItems.indexOf(searchItem) + 1
                // Suggestions are styled against the current query through toBoldSuggestion, while
                // history items show plain text.
                viewHolder.searchTerm.text = searchItem.toBoldSuggestion(searchItemAdapterData.searchTerm)
                listSize = searchItemAdapterData.suggestionItems.size
            }

            // indexInList is both the plural quantity and the rank argument, so the same number
            // selects the plural form and is spoken.
            viewHolder.searchTerm.contentDescription = resources.resources.getQuantityString(
                R.plurals.search_items_list_item_accessibility,
                indexInList,
                searchItem.term,
                indexInList,
                listSize
            )

            // searchItem and position are fixed at bind time, but searchItemAdapterData is read
            // when the tap happens. The query passed is therefore the latest one set, and the
            // analytics position is computed from current data using the bound position.
            viewHolder.itemView.setOnClickListener {
                onItemClick(
                    searchItem.term,
                    AnalyticsUtil.toPredictiveOption(searchItem.type),
                    searchItemAdapterData.getPositionForAnalytics(position, searchItem.type),
                    searchItemAdapterData.searchTerm
                )
            }
            viewHolder.setIconDrawable(toDrawable(searchItem.type))
        }
    }

    /**
     * Any type not listed here gets the generic search icon.
     */
    private fun toDrawable(type: Int): Int = when (type) {
        SearchItemType.WHAT_NEXT_ITEM -> R.drawable.kds_icons_right_arrow
        SearchItemType.TRENDING_ITEM -> R.drawable.kds_icons_trending
        SearchItemType.PREVIOUS_SEARCH_ITEM -> R.drawable.kds_icons_history
        else -> R.drawable.kds_icons_search
    }

    public override fun getItemViewType(position: Int): Int {
        return searchItemAdapterData.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return searchItemAdapterData.getItemCount()
    }

    /**
     * Overwrites the query and suggestions on the held data object, leaving history items
     * unchanged.
     */
    public fun updateSuggestions(suggestionData: EmpathyPredictiveSearchData) {
        searchItemAdapterData.searchTerm = suggestionData.searchTerm
        searchItemAdapterData.suggestionItems = suggestionData.suggestions
        notifyDataSetChanged()
    }

    /**
     * Replaces only the history items; the query and suggestions stay as they are.
     */
    public fun updateHistoryData(historyData: List<SearchItem>) {
        searchItemAdapterData.historyItems = historyData
        notifyDataSetChanged()
    }

    /**
     * Header values not listed fall back to the trending title.
     */
    private fun Int.toStringRes(): Int {
        return when (this) {
            SearchListHeaderType.PREVIOUS_SEARCH -> R.string.home_search_previous_searches_title
            SearchListHeaderType.TRENDING -> R.string.empathy_trending_header
            SearchListHeaderType.SUGGESTIONS -> R.string.empathy_suggestions_header
            SearchListHeaderType.WHAT_NEXT -> R.string.home_search_what_next_searchTitle
            else -> R.string.empathy_trending_header
        }
    }

    /**
     * Keeps the binding so that the icon can be set on each bind.
     */
    class ItemViewHolder(private val binding: ProductSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val searchTerm: TextView = binding.searchItemTerm

        fun setIconDrawable(drawable: Int) {
            binding.searchItemIcon.setImageResource(drawable)
        }
    }

    class HeaderViewHolder(binding: TwoLineListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val headerTextView: TextView = binding.headerView
        val subHeaderTextView: TextView = binding.subheaderView
        val clearAll: TextView = binding.clearAll
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
