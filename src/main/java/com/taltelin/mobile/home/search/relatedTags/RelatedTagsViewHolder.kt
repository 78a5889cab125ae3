/*
 * Renders one related-tag chip and reports taps on it. The adapter calls bindRelatedTag, which
 * sets the label text, bold or normal weight, icon visibility and the container's selected flag
 * from the tag's isSelected. The click listener set in init reads that same container flag, so
 * each tap passes the adapter position plus the selected state from the last bind, not the state
 * after the tap.
 */
package com.taltelin.mobile.home.search.relatedTags

import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag
import com.taltelin.mobile.databinding.RelatedTagsButtonBinding

/**
 * View Holder class for Empathy associated related tag items, gets view binding for related_tags_button
 *
 */
class RelatedTagsViewHolder(
    private val binding: RelatedTagsButtonBinding,
    private val itemClickListener: (Int, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.relatedTagsContainer.setOnClickListener {
            // adapterPosition is NO_POSITION while the holder is not tied to a list item, so this
            // guard stops an invalid index from reaching the callback.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener(adapterPosition, binding.relatedTagsContainer.isSelected)
            }
        }
    }

    fun bindRelatedTag(relatedTags: EmpathyRelatedTag) {
        bindRelatedTagData(relatedTags)
    }

    /**
     * Toggles visibility of plus and close icon when corresponding chip is clicked.
     */
    private fun setPlusCloseIconVisibility(isSelected: Boolean) {
        // Exactly one icon shows at a time. INVISIBLE keeps the hidden icon's space, so the chip's
        // width stays the same when it toggles.
        binding.relatedTagsCrossIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        binding.relatedTagsPlusIcon.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Empathy Related tag rendering.
     */
    private fun bindRelatedTagData(relatedTagsButton: EmpathyRelatedTag) {
        binding.relatedTagsName.apply {
            text = relatedTagsButton.tag
            setTypeface(Typeface.SANS_SERIF, if (relatedTagsButton.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        setPlusCloseIconVisibility(relatedTagsButton.isSelected)
        // The click listener in init reports this flag, so it has to match the bound tag.
        binding.relatedTagsContainer.isSelected = relatedTagsButton.isSelected
    }
}
