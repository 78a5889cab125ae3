/*
 * Shows department groups as rows, each with a name, an optional description and a nested
 * two-column grid of that group's departments. Each group holder owns its own DepartmentAdapter,
 * and binding pushes the group and then its departments into it. Clicks from every nested grid
 * reach the single departmentClick callback given here.
 */
package com.taltelin.mobile.orderAhead.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.RowDepartmentGroupBinding
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.DepartmentGroup

class DepartmentsGroupAdapter(
    val departmentClick: (department: Department) -> Unit
) : RecyclerView.Adapter<DepartmentsGroupAdapter.ItemViewHolder>() {

    var items = listOf<DepartmentGroup>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            RowDepartmentGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val item = items[position]

        with(holder.binding) {
            tvGroupName.text = item.name
            tvDesc.text = item.shortDesc
            // A null shortDesc hides the view and collapses its space.
            tvDesc.visibility = if (item.shortDesc != null) View.VISIBLE else View.GONE
            // The group goes in before items because the items setter triggers the rebind that
            // reads departmentGroup to choose the preparation-time text.
            holder.adapter.departmentGroup = item
            holder.adapter.items = item.departments
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(val binding: RowDepartmentGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One inner adapter per holder. It is reused when the holder is recycled for another
         * group, and binding replaces its contents.
         */
        val adapter = DepartmentAdapter(
            departmentClick
        )

        init {

            with(binding) {

                // The layout manager and adapter are attached once here, not on every bind.
                rvDepartments.layoutManager = GridLayoutManager(root.context, 2)
                rvDepartments.adapter = adapter
            }
        }
    }
}
