/*
 * Binds SearchDepartment items to department rows, showing an image, a name, a preparation time
 * and an unavailable marker. Assigning items replaces the whole list and redraws every row. A tap
 * is passed to itemClick with the item at the holder's current position. The preparation text and
 * its accessibility description depend on whether the item's department group is same-day pickup.
 */
package com.taltelin.mobile.orderAhead.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowDepartmentBinding
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.DepartmentGroup
import com.taltelin.mobile.orderAhead.model.SearchDepartment
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp

class SearchDepartmentAdapter(
    val itemClick: (SearchDepartment) -> Unit
) : RecyclerView.Adapter<SearchDepartmentAdapter.ItemViewHolder>() {

    /**
     * The list is replaced as a whole, and the setter rebinds every row without diffing.
     */
    var items: List<SearchDepartment> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(RowDepartmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The group and the department come from the same item, and the group decides which
        // preparation-time text applies.
        val departmentGroup: DepartmentGroup = items[position].departmentGroup
        val department: Department = items[position].department

        holder.binding.ivImage.loadImageWithGlideApp(
            department.imageLink,
            R.drawable.order_ahead_image_place_holder
        )

        holder.binding.tvName.text = department.name

        // Same-day groups show the department's own preparation time, both as text and inside the
        // formatted content description. All other groups show fixed 24-hour strings.
        if (departmentGroup.isSameDayPickup()) {
            holder.binding.tvPreparationTime.text = department.preparationTimeForSameDayPickup()
            holder.binding.tvPreparationTime.contentDescription = holder.context.getString(
                R.string.order_ahead_department_tv_preparation_time_same_day_content_description,
                department.preparationTimeForSameDayPickup()
            )
        } else {
            holder.binding.tvPreparationTime.text =
                holder.context.getString(R.string.order_ahead_department_tv_preparation_time_24_hours)
            holder.binding.tvPreparationTime.contentDescription =
                holder.context.getString(R.string.order_ahead_department_tv_preparation_time_24_hours_content_description)
        }

        // A closed department stays in the list but shows the unavailable label.
        holder.binding.tvUnavailable.visibility = if (department.isOpen()) View.GONE else View.VISIBLE
    }

    /**
     * Declared inner so that the click listener can read the adapter's items and itemClick.
     */
    inner class ItemViewHolder(val binding: RowDepartmentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Context taken from the row's root view, used for the string lookups in onBindViewHolder.
         */
        val context: Context = binding.root.context

        init {

            // Clips the row's content to the view's outline.
            itemView.clipToOutline = true
            itemView.setOnClickListener {
                // The position is NO_POSITION (-1) while the row is being removed or rebound, and
                // this check stops items from being indexed with it.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClick(items[adapterPosition])
                }
            }
        }
    }
}
