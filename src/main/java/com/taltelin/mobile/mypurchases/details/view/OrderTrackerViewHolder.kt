/*
 * Renders an order tracker card: the order type icon and label, a date line that is joined with a
 * location when one exists, and up to five step views. bind walks the given steps in order,
 * showing and rendering one step view per step and wiring each to the action callback. It then
 * hides the remaining views, so a recycled holder shows no leftover steps. create inflates the
 * binding without attaching it to the parent.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.OrderTrackerViewBinding
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStep
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.ui.extensions.setText

class OrderTrackerViewHolder(
    private val binding: OrderTrackerViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * There are always exactly 5 step views. We'll hide the ones we don't use.
     */
    private val stepViews = listOf(
        binding.step1,
        binding.step2,
        binding.step3,
        binding.step4,
        binding.step5
    )

    /**
     * Resolved on first use from the root view, which already exists once the holder is built.
     */
    private val context by lazy {
        binding.root.context
    }

    fun bind(
        details: PurchaseDetails,
        steps: List<OrderTrackerStep>,
        onActionClicked: (MyPurchasesAction) -> Unit
    ) = with(binding) {
        trackerOrderTypeIcon.setImageResource(details.purchaseType.iconRes)
        trackerOrderType.setText(
            R.string.my_purchase_tracker_order_status,
            context.getString(details.purchaseType.displayTextRes)
        )
        var orderDateTime = details.orderWindow.windowDisplayText

        // With a location, the date and the location fill the time-location template; without one,
        // the window text is shown alone.
        trackerOrderDateLocation.text = details.locationDisplayText?.let {
            context.getString(
                R.string.pending_order_widget_time_location_template,
                orderDateTime,
                details.locationDisplayText
            )
        } ?: orderDateTime

        // steps must hold at most five entries, because both stepViews[index] and the subList
        // below throw otherwise. For example, 3 steps show step1 to step3, and subList(3, 5) hides
        // step4 and step5.
        steps.forEachIndexed { index, step ->
            stepViews[index].let {
                it.isVisible = true
                it.renderStep(step)
                it.setActionListener(onActionClicked)
            }
        }
        // Hide the rest
        stepViews.subList(steps.size, stepViews.size).forEach {
            it.isVisible = false
        }
    }

    companion object {
        fun create(parent: ViewGroup): OrderTrackerViewHolder {
            return OrderTrackerViewHolder(
                OrderTrackerViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
