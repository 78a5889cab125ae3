/*
 * Binds a flat list of departments into clickable rows, each showing an image, name,
 * preparation-time text and an unavailable marker. Assigning items replaces the list and redraws
 * every row. departmentGroup should be set before items, as DepartmentsGroupAdapter does, so the
 * rebind triggered by items already sees the group that picks the preparation text. Row clicks
 * read items at click time and pass that department to the constructor callback.
 */
package com.taltelin.mobile.orderAhead.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowDepartmentBinding
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.DepartmentGroup
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp

class DepartmentAdapter(val departmentClick: (department: Department)
                            -> Unit) :
    RecyclerView.Adapter<DepartmentAdapter.ItemViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so every row rebinds with no diffing, even when an
     * equal list is assigned.
     */
    var items = listOf<Department>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Changing this alone does not refresh rows; it only takes effect at the next bind, for
     * example when items is set.
     */
    var departmentGroup: DepartmentGroup? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            RowDepartmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        with(binding) {

            ivImage.loadImageWithGlideApp(
                item.imageLink,
                R.drawable.order_ahead_image_place_holder
            )
            tvName.text = item.name
            // A null group falls to the else branch, so the department shows the fixed 24-hour
            // text.
            if (departmentGroup != null && departmentGroup!!.isSameDayPickup()) {
                tvPreparationTime.text = item.preparationTimeForSameDayPickup()
                // contentDescription is set alongside the text so screen readers get the formatted
                // string rather than only the bare time value.
                tvPreparationTime.contentDescription = holder.context.getString(
                    R.string.order_ahead_department_tv_preparation_time_same_day_content_description,
                    item.preparationTimeForSameDayPickup()
                )
            } else {
                tvPreparationTime.text = holder.context.getString(
                    R.string.order_ahead_department_tv_preparation_time_24_hours
                )
                tvPreparationTime.contentDescription = holder.context.getString(
                    R.string.order_ahead_department_tv_preparation_time_24_hours_content_description
                )
            }
            // Closed departments show the unavailable label; open ones remove it from layout
            // entirely with GONE.
            tvUnavailable.visibility = if (item.isOpen()) View.GONE else View.VISIBLE
        }
    }

    inner class ItemViewHolder(val binding: RowDepartmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read from the row view each time; onBindViewHolder uses it to resolve string resources.
         */
        val context: Context
            get() = binding.root.context

        init {

            // Keeps the row's content from drawing outside the outline shape of its background.
            itemView.setClipToOutline(true);
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or after a data
                // change before layout; the guard avoids indexing items with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    departmentClick.invoke(items[adapterPosition])
                }
            }
        }

    }

}
