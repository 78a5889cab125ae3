package com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.activeorders.bindButtonWithAction
import com.taltelin.mobile.mypurchases.common.view.SegmentedProgressBar
import com.taltelin.mobile.mypurchases.databinding.PendingOrderWidgetBinding
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.WidgetData
import com.taltelin.mobile.ui.extensions.setText
import kotlin.jvm.JvmOverloads

/**
 * Displays the status / progress of an order along with actions the customer can take to resolve
 * the pending state.
 */
class PendingOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    val binding = PendingOrderWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The position defaults to -1 when the caller has none, and it is passed back unchanged to the
     * host with each action.
     */
    fun bind(data: WidgetData.PendingOrderPrompt, host: Host, position: Int = -1) {
        binding.header.setText(getHeaderRes(data))
        binding.icon.setImageResource(data.purchaseType.iconRes)
        binding.progressBar.progress = getOrderProgress(data).percentage
        binding.progressBar.dots = SegmentedProgressBar.Dot.dotsForPurchaseType(data.purchaseType)
        // With no display location, the subheader shows the order window text alone rather than
        // the time and location template.
        binding.subHeader.text = data.displayLocation?.let { location ->
            context.getString(
                R.string.pending_order_widget_time_location_template,
                data.orderWindowDisplayDateTime,
                location
            )
        } ?: data.orderWindowDisplayDateTime
        binding.statusMessage.setText(
            getSubStatusRes(data),
            *getStateMessageExtra(data)
        )
        with(binding.primaryButton) {
            // Uses invisible rather than gone, so the button keeps its space in the layout.
            isInvisible = getPrimaryAction(data) == null
            getPrimaryAction(data)?.let { action ->
                bindButtonWithAction(this, action) {
                    host.handleMyPurchasesAction(data.details, action, position)
                }
            }
        }

        // The details link shows only when there is no secondary action.
        with(binding.orderDetailsLink) {
            isVisible = getSecondaryAction(data) == null
        }

        // Each bind sets the visibility and click handling again, so an instance reused for other
        // data does not keep an old action.
        with(binding.secondaryButton) {
            isInvisible = getSecondaryAction(data) == null
            getSecondaryAction(data)?.let { action ->
                bindButtonWithAction(this, action) {
                    host.handleMyPurchasesAction(data.details, action, position)
                }
            }
        }

        // The whole card and the details link both open order details for the same summary.
        with(binding) {
            pendingOrderWidget.setOnClickListener {
                host.navigateToOrderDetails(orderSummary = data.orderSummary)
            }
            orderDetailsLink.setOnClickListener {
                host.navigateToOrderDetails(orderSummary = data.orderSummary)
            }
        }
    }

    interface Host {
        fun handleMyPurchasesAction(
            details: PurchaseDetails?,
            action: MyPurchasesAction,
            position: Int,
        )

        fun navigateToOrderDetails(orderSummary: OrderSummary)
    }
}
