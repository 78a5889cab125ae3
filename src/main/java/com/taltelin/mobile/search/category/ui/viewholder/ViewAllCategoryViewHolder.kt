/*
 * Renders one category on the view-all page, showing its name and an icon loaded with Glide. It
 * reports taps by adapter position, and the adapter maps that position to a category.
 */
package com.taltelin.mobile.search.category.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.GlideApp
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ViewAllCategoryItemBinding

/**
 * Viewholder used to render the view all categories page, displaying categories
 * with icons.
 */
class ViewAllCategoryViewHolder(
    private val binding: ViewAllCategoryItemBinding,
    itemClickListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    
    init {
        binding.root.setOnClickListener {
            // A negative adapter position means the holder is not tied to an item, so the tap is
            // ignored.
            if (adapterPosition >= 0) {
                itemClickListener.invoke(adapterPosition)
            }
        }
    }
    
    /**
     * Displays category name and icon.
     * @param name category name.
     * @param imageUrl category icon.
     */
    fun onBind(name: String, imageUrl: String) {
        binding.categoryImage.apply {
            // A non-empty URL is fetched with the default category icon as placeholder and as
            // error image. An empty URL loads the default icon itself, so a recycled view shows
            // that icon and not the previous category's image.
            if (imageUrl.isNotEmpty()) {
                GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_vector_default_categories)
                    .error(R.drawable.ic_vector_default_categories)
                    .into(this)
            } else {
                GlideApp.with(context)
                    .load(R.drawable.ic_vector_default_categories)
                    .into(this)
            }
        }
        binding.categoryName.text = name
    }
}
