/*
 * Fills one department tile from a FreshDeal: an image with a placeholder, the name, the product
 * count, a preparation-time label and an unavailable marker. bind also sets the row click, which
 * passes the deal and the holder's current adapter position to the caller's callback.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowFreshDealsDeptBinding
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp

/**
 * RecyclerView ViewHolder for Fresh Deals department deals.
 *
 * @property binding
 */
class FreshDealsDepartmentViewHolder(
    val binding: RowFreshDealsDeptBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    fun bind(freshDeal: FreshDeal, onClick: (FreshDeal, Int) -> Unit) {
        binding.ivImage.loadImageWithGlideApp(
            freshDeal.department.imageLink,
            R.drawable.order_ahead_image_place_holder
        )
        binding.tvName.text = freshDeal.department.name
        binding.tvCount.text = freshDeal.products.size.toString()

        // Same-day departments show the department's own preparation time, and the spoken
        // description wraps that same text. All other departments get fixed 24-hour strings.
        if (freshDeal.isSameDaysDept) {
            binding.tvPreparationTime.text = freshDeal.department.preparationTimeForSameDayPickup()
            binding.tvPreparationTime.contentDescription = context.getString(
                R.string.order_ahead_department_tv_preparation_time_same_day_content_description,
                freshDeal.department.preparationTimeForSameDayPickup()
            )
        } else {
            binding.tvPreparationTime.text =
                context.getString(R.string.order_ahead_department_tv_preparation_time_24_hours)
            binding.tvPreparationTime.contentDescription =
                context.getString(R.string.order_ahead_department_tv_preparation_time_24_hours_content_description)
        }

        // The unavailable label appears only when the department reports that it is not open.
        binding.tvUnavailable.visibility =
            if (freshDeal.department.isOpen()) View.GONE else View.VISIBLE

        // The position is read when the tap happens, not at bind time, so it follows later moves
        // of the row. It can be RecyclerView.NO_POSITION while the row is being removed.
        binding.root.setOnClickListener {
            onClick(
                freshDeal,
                this@FreshDealsDepartmentViewHolder.adapterPosition
            )
        }
    }
}
