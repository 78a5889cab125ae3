package com.taltelin.mobile.home.search.relatedTags

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagSuggestions
import com.taltelin.mobile.databinding.RelatedTagsButtonBinding

/**
 * Related tags adapter to populate the empathy related tags buttons.
 *
 */
@SuppressLint("NotifyDataSetChanged")
internal class RelatedTagsAdapter(private val itemClickListener: (Int, Boolean) -> Unit) :
    RecyclerView.Adapter<RelatedTagsViewHolder>() {
    /**
     * Starts empty so getItemCount is zero until setButtonList supplies a list.
     */
    private var relatedTagsList: EmpathyRelatedTagSuggestions = EmpathyRelatedTagSuggestions()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedTagsViewHolder {
        return RelatedTagsViewHolder(
            RelatedTagsButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            ::onRelatedTagButtonClickListener,
        )
    }
    override fun getItemCount(): Int {
        return relatedTagsList.relatedTags.size
    }

    /**
     * Related tag button click listener
     *  @param position selected position
     * @param isPlusIconClicked boolean to check if plus or cancel icon is clicked on chip.
     */
    private fun onRelatedTagButtonClickListener(position: Int, isPlusIconClicked: Boolean) {
        // The selection flag is flipped on the shared model before the callback runs, so the
        // listener sees the new state when it reads the list.
        relatedTagsList.relatedTags[position].isSelected = !relatedTagsList.relatedTags[position].isSelected
        itemClickListener(position, isPlusIconClicked)
    }

    override fun onBindViewHolder(holder: RelatedTagsViewHolder, position: Int) {
        // Selection styling comes from the model's isSelected, so a rebind after a toggle shows
        // the flipped state.
        holder.bindRelatedTag(relatedTagsList.relatedTags[position])
    }

    /**
     * refreshes views of buttons after update
     */
    fun setButtonList(relatedTagsList: EmpathyRelatedTagSuggestions) {
        // The list is held by reference, not copied, so later toggles change the caller's object
        // too.
        this.relatedTagsList = relatedTagsList
        // The whole list is redrawn because the old and new tag lists are not diffed.
        notifyDataSetChanged()
    }
}
