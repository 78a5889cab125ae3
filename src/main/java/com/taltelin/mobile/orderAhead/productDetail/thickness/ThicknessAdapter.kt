/*
 * Shows thicknesses as radio-button rows and keeps one selected by tracking the index of the last
 * selected row. Assigning items redraws every row and seeds that index from the first item already
 * flagged. Each click clears the old row's flag and redraws that row. It then records the new
 * index only if the button ended up checked, flips the clicked item's flag and reports the item to
 * the listener.
 */
package com.taltelin.mobile.orderAhead.productDetail.thickness

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowThicknessBinding
import com.taltelin.mobile.orderAhead.model.Thickness

class ThicknessAdapter(val context: Context) :
    RecyclerView.Adapter<ThicknessAdapter.ItemViewHolder>() {

    private var previousSelectedPosition = -1

    var items: List<Thickness> = emptyList()
        set(value) {
            field = value
            // indexOfFirst gives -1 when nothing is flagged, which the click handler treats as
            // having no previous row to clear.
            previousSelectedPosition =
                value.indexOfFirst { it.isSelected }
            notifyDataSetChanged()
        }

    var listener: ThicknessListener? = null

    interface ThicknessListener {
        fun onThicknessClick(thickness: Thickness)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = DataBindingUtil
            .inflate<RowThicknessBinding>(
                LayoutInflater.from(context),
                R.layout.row_thickness,
                parent,
                false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.thickness = items[position]
    }

    inner class ItemViewHolder(val binding: RowThicknessBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.thicknessRbSelect.setOnClickListener {
                // A holder being removed or not yet laid out reports NO_POSITION, so such clicks
                // are ignored rather than indexing items with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (previousSelectedPosition > -1) {
                    items[previousSelectedPosition].isSelected =
                        false
                    notifyItemChanged(previousSelectedPosition)
                }
                previousSelectedPosition =
                    if ((it as RadioButton).isChecked) adapterPosition else -1
                items[adapterPosition].isSelected =
                    !items[adapterPosition].isSelected
                listener?.onThicknessClick(items[adapterPosition])
            }
        }
    }
}
