/*
 * Holds one suggestion button. Its click listener is set once in init and reports the holder's
 * current adapter position. Clicks that arrive while the holder has NO_POSITION, such as during
 * removal, are dropped.
 */
package com.taltelin.mobile.search.whatsNext

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.WhatsNextButtonBinding

/**
 * The View holder for each "what's next" suggestion.
 */
class WhatsNextViewHolder(
    private val binding: WhatsNextButtonBinding,
    itemClickListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.invoke(adapterPosition)
            }
        }
    }

    /**
     * Bind the words to view.
     */
    fun bind(whatsNextQuery: String) {
        binding.whatsNextName.text = whatsNextQuery
    }
}
