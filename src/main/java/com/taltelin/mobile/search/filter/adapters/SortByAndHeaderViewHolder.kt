/*
 * Renders the search header with the search term in bold and sets the sort radio buttons, checking
 * the one that matches the current SortItem. Checked-change events from the radio group go out
 * through itemClickListener.
 */
package com.taltelin.mobile.search.filter.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ItemSortByHeaderBinding
import com.taltelin.mobile.home.search.filter.model.SortItem

class SortByAndHeaderViewHolder(
    private val binding: ItemSortByHeaderBinding,
    itemClickListener: (checkedId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Checking a button from bind also fires this listener whenever it changes the group's
        // selection.
        binding.sortByRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            itemClickListener.invoke(checkedId)
        }
    }

    fun bind(searchTerm: String, sortItem: SortItem) {
        with(binding) {
            val headerText = binding.root.context.getString(
                R.string.search_filtering_result_for_text, searchTerm
            )
            // Bold runs from the last occurrence of the term to the end. For the text "Results for
            // milk" and the term "milk", that is 12 to 16. The formatted text must contain the
            // term, since an index of -1 makes setSpan throw.
            val endIndex = headerText.lastIndexOf(searchTerm)
            val spannable = SpannableStringBuilder(headerText)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                endIndex,
                headerText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            filterHeader.text = spannable
            // Matched by displayName; any other sort leaves the buttons as they are.
            when (sortItem.displayName) {
                SortItem.relevance.displayName -> {
                    relevance.apply {
                        isChecked = true
                        enable()
                    }
                }

                SortItem.alphabetic.displayName -> {
                    alphabetical.apply {
                        isChecked = true
                        enable()
                    }
                }
                else -> Unit
            }
        }
    }
}
