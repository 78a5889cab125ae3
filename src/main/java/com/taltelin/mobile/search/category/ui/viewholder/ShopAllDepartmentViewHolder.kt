/*
 * Holds one row showing a name and an icon given as a drawable resource. It reports taps through
 * itemClickListener with the row's current adapter position.
 */
package com.taltelin.mobile.search.category.ui.viewholder

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.databinding.ImageTitleLayoutRowBinding

class ShopAllDepartmentViewHolder(
    private val binding: ImageTitleLayoutRowBinding,
    private val itemClickListener: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
    
    init {
        binding.root.setOnClickListener {
            // Taps that arrive while the holder has no position, such as after its item was
            // removed, are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.invoke(adapterPosition)
            }
        }
    }

    /**
     * Displays category name and icon.
     *
     * @param name category name.
     * @param imgDrawable category icon.
     */
    fun onBind(name: String, @DrawableRes imgDrawable: Int) {
        binding.categoryName.text = name
        // Sets the icon straight from the resource id, with no image loader involved.
        binding.categoryImage.setImageResource(imgDrawable)
    }
}
