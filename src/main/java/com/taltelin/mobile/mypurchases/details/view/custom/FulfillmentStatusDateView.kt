/*
 * A compound view that inflates its own layout and shows an order's status badge and date.
 * setStatus colours the status value according to the status, sets the label's accessibility text,
 * and writes the status display text. setTransactionDate writes the date in long format. The two
 * setters touch different views and can be called in any order.
 */
package com.taltelin.mobile.mypurchases.details.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.ui.extensions.inflate
import java.time.LocalDate

/**
 * View for displaying current status and date of fulfillment order.
 */
class FulfillmentStatusDateView : RelativeLayout {
    /**
     * The shorter constructors delegate to the three-argument one, so the layout is inflated on
     * every construction path.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(R.layout.fulfillment_status_date_view, true)
    }

    /**
     * Updates the status widget with the given [OrderStatus] enum.
     */
    fun setStatus(status: OrderStatus) {
        updateColor(status)
        findViewById<TextView>(R.id.fulfillment_status_label).apply {
            // Only COMPLETE gets the completed-on description; every other status, including
            // CANCELED, gets placed-on.
            contentDescription = if (status === OrderStatus.COMPLETE) {
                this@FulfillmentStatusDateView.context.getString(R.string.purchase_history_order_completed_on)
            } else {
                this@FulfillmentStatusDateView.context.getString(R.string.purchase_history_order_placed_on)
            }
        }
        findViewById<TextView>(R.id.fulfillment_status_value)
            .setText(status.displayText)
    }

    /**
     * Updates the date widget with the given date.
     */
    fun setTransactionDate(date: LocalDate) {
        findViewById<TextView>(R.id.fulfillment_status_date)
            .text = date.formatLong()
    }

    private fun updateColor(status: OrderStatus) {
        val context = this.context
        // CANCELED uses a red badge with white text, IN_PROGRESS a plain rounded badge with dark
        // text, and COMPLETE a green badge with white text. Any other status leaves the background
        // and text colour untouched, so the view keeps whatever colours it had before.
        when (status) {
            OrderStatus.CANCELED -> findViewById<TextView>(R.id.fulfillment_status_value).apply {
                background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_red)
                setTextColor(ContextCompat.getColor(context, R.color.kds_ink_color_white))
            }
            OrderStatus.IN_PROGRESS -> findViewById<TextView>(R.id.fulfillment_status_value).apply {
                background = ContextCompat.getDrawable(context, R.drawable.rounded_corner)
                setTextColor(ContextCompat.getColor(context, R.color.kds_ink_color_default_900))
            }
            OrderStatus.COMPLETE -> findViewById<TextView>(R.id.fulfillment_status_value).apply {
                background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_green)
                setTextColor(ContextCompat.getColor(context, R.color.kds_ink_color_white))
            }
            else -> {
            }
        }
    }
}
