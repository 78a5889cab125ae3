/*
 * Shows a flat list of StoreDepartment entries in a RecyclerView as two kinds of row: group
 * headers and department rows. getItemViewType maps each entry's subtype to a layout ID.
 * onCreateViewHolder inflates the binding that matches it. onBindViewHolder then picks the bind
 * path from the holder type and casts the entry at the same position. The order of headers and
 * departments comes entirely from the list assigned to items.
 */
package com.taltelin.mobile.orderAhead.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowStoreDepartmentBinding
import com.taltelin.mobile.databinding.RowStoreDeptHeaderBinding
import com.taltelin.mobile.orderAhead.model.StoreDepartment

class StoreDepartmentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Layout IDs double as view types, returned from getItemViewType(...)
         * and used to pick the view holder to return in onCreateViewHolder(...)
         */
        private val HEADER_VIEW_TYPE = R.layout.row_store_dept_header
        private val ITEM_VIEW_TYPE = R.layout.row_store_department
    }

    /**
     * Assigning a new list redraws every visible row, since notifyDataSetChanged is called with no
     * diffing.
     */
    var items: List<StoreDepartment> = listOf()
        set(value) {
            field= value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than the header layout ID gets a department row.
            HEADER_VIEW_TYPE -> {
                val binding = RowStoreDeptHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = RowStoreDepartmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int  {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a Header at position 0 returns the header layout ID, so that row is created
        // by the header branch.
        return when(items[position]) {
            is StoreDepartment.Header -> HEADER_VIEW_TYPE
                is StoreDepartment.DepartmentItem -> ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type was chosen from the entry at this same position, so each cast matches
        // that entry's subtype.
        when (holder) {
            is ItemViewHolder ->  onBindItemViewHolder(holder, items[position] as StoreDepartment.DepartmentItem)
            is HeaderViewHolder -> onBindHeaderViewHolder(holder, items[position] as StoreDepartment.Header)
        }
    }

    private fun onBindItemViewHolder(holder: ItemViewHolder, item: StoreDepartment.DepartmentItem) {
        with (holder.binding) {
            tvName.text = item.department.name
            // Same-day departments show their own minimum preparation time, and all others show a
            // fixed 24-hour string.
            tvPreparationTime.text = if (item.isSameDayPickup) {
                item.department.preparationMinTimeForSameDayPickup()
            } else {
                tvPreparationTime.context.getString(R.string.store_detail_tv_preparation_time_24_hours)
            }
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, header: StoreDepartment.Header) {
        // The header's flag picks the same-day label or the advance-order label.
        holder.binding.tvDepartmentGroup.setText(
            if (header.isSameDayPickup) {
                R.string.store_detail_tv_service_same_day
            } else {
                R.string.store_detail_tv_service_advance
            }
        )
    }

    class ItemViewHolder(val binding: RowStoreDepartmentBinding): RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: RowStoreDeptHeaderBinding): RecyclerView.ViewHolder(binding.root)
}
