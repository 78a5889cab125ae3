package com.taltelin.mobile.search.category.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.GlideApp
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PrimaryCategoryItemBinding

/**
 * Viewholder for primary top level categories; used to render primary categories.
 */
class PrimaryCategoryViewHolder(
    private val binding: PrimaryCategoryItemBinding,
    private val itemClickListener: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
    
    init {
        binding.root.setOnClickListener {
            // A holder whose item was removed or not yet laid out reports a negative position; the
            // click is dropped rather than indexing with it.
            if (adapterPosition >= 0) {
                itemClickListener.invoke(adapterPosition)
            }
        }
    }
    
    /**
     * Displays category name and icon.
     *
     * @param name category name.
     * @param imageUrl category icon.
     */
    fun onBind(name: String, imageUrl: String) {
        binding.categoryImage.background = null
        binding.categoryImage.apply {
            if (imageUrl.isNotEmpty()) {
                // The default icon is shown while loading and on failure, so a recycled view never
                // keeps the previous category's picture.
                GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_vector_default_categories)
                    .error(R.drawable.ic_vector_default_categories)
                    .into(this)
            } else {
                // Loading through Glide here also replaces any pending URL request for this
                // recycled view.
                GlideApp.with(itemView.context)
                    .load(R.drawable.ic_vector_default_categories)
                    .into(binding.categoryImage)
            }
        }
        
        binding.categoryName.text = name
    }
    
    /**
     * Displays the view all category for top level categories.
     */
    fun onBind() {
        // View-all sets a background, not an image source, so any earlier Glide image on a recycled
        // view is cleared first so it does not show over it.
        GlideApp.with(itemView.context).clear(binding.categoryImage)
        binding.categoryImage.setImageDrawable(null)
        binding.categoryImage.setBackgroundResource(R.drawable.ic_vector_view_all)
        binding.categoryName.text = binding.categoryName.context.getString(R.string.view_all)
    }
}
