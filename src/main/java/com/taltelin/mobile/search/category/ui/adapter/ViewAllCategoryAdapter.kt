/*
 * Lists every category in a fixed list, one item per category with no extra entries. It turns a
 * tap into that category's id, name and position for onCategoryClick. The holder reports only the
 * adapter position, and this adapter looks up the category.
 */
package com.taltelin.mobile.search.category.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.databinding.ViewAllCategoryItemBinding
import com.taltelin.mobile.search.category.model.Category
import com.taltelin.mobile.search.category.ui.viewholder.ViewAllCategoryViewHolder

class ViewAllCategoryAdapter(
    private val categories: List<Category>,
    private val onCategoryClick: (categoryId: String, categoryName: String, position: Int) -> Unit
) : RecyclerView.Adapter<ViewAllCategoryViewHolder>() {
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewAllCategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewAllCategoryItemBinding.inflate(inflater, parent, false)
        return ViewAllCategoryViewHolder(binding) {
            // Here it is the holder's adapter position, which the holder passes on only when it is
            // not negative.
            onCategoryClick(categories[it].id, categories[it].name, it)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(
        viewHolder: ViewAllCategoryViewHolder,
        position: Int
    ) {
        viewHolder.onBind(
            categories[position].name, categories[position].imageUrl
        )
    }
}
