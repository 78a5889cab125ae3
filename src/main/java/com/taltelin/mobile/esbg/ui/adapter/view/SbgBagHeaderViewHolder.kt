/*
 * Fills a bag-section header row. The section's type picks an instruction string and a category
 * icon, and two private helpers write each into its view and make that view visible.
 */
package com.taltelin.mobile.esbg.ui.adapter.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.SbgBagSectionHeaderBinding
import com.taltelin.mobile.esbg.ui.adapter.SbgBagAdapter

class SbgBagHeaderViewHolder(
    private val headerBinding: SbgBagSectionHeaderBinding
) :
    RecyclerView.ViewHolder(headerBinding.root) {

    private val context = headerBinding.root.context

    /**
     * Only the weigh and other-restricted sections set text and icon; for any other section type
     * this method changes nothing.
     */
    fun bindHeaderData(sectionData: SbgBagAdapter.BagSection) {
        if (sectionData is SbgBagAdapter.BagSection.WeighItems) {
            val text = context.getString(R.string.sbg_bag_weigh_section_header_instruction)
            bindInstructionText(text)
            bindCategoryIcon(R.drawable.kds_icons_weigh)
        } else if (sectionData is SbgBagAdapter.BagSection.OtherRestrictedItems) {
            val text = context.getString(R.string.sbg_bag_other_restricted_items_header_instruction)
            bindInstructionText(text)
            bindCategoryIcon(R.drawable.kds_icons_person_store)
        }
    }

    private fun bindInstructionText(instruction: String) =
        headerBinding.sbgBagAttentionNeedHeaderText.apply {
            visibility = View.VISIBLE
            text = instruction
        }

    /**
     * The resource id is resolved against the item view's context, which is captured once when the
     * holder is constructed.
     */
    private fun bindCategoryIcon(icon: Int) =
        headerBinding.attentionCategoryIcon.apply {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
}
