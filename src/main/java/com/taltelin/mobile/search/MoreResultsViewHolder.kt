/*
 * Shows the header row above further search results by filling the search string into a format
 * string.
 */
package com.taltelin.mobile.search

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.DeepSearchMoreResultsRowBinding

/**
 * More Results header row holder view for the search result list.
 */
class MoreResultsViewHolder(
    binding: DeepSearchMoreResultsRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val moreResultView = binding.moreResultHeader

    /**
     * Resolved once when the holder is created, so each bind only formats the text.
     */
    private val moreResultText =
        binding.root.context.getString(R.string.home_more_results)

    fun setMoreResultText(searchString: String?) {
        moreResultView.text = String.format(moreResultText, searchString)
    }
}
