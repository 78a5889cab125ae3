package com.taltelin.mobile.mypurchases.activeorders.receiptwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.WidgetData

/**
 * A card for a recent purchase's receipt: its kind, day and store; a tap opens its details.
 */
class ReceiptWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /** Hears a tap on the card. */
    interface Host {
        fun navigateToOrderDetails(orderSummary: OrderSummary)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.receipt_widget_view, this, true)
    }

    /** Shows [data]; a tap tells [host] to open the purchase's details. */
    fun bind(data: WidgetData.ReceiptPrompt, host: Host) {
        findViewById<ImageView>(R.id.receipt_widget_icon).setImageResource(data.purchaseType.iconRes)
        findViewById<TextView>(R.id.receipt_widget_title).text =
            context.getString(R.string.receipt_widget_title, context.getString(data.purchaseType.displayTextRes))
        findViewById<TextView>(R.id.receipt_widget_date).text = data.displayDate
        findViewById<TextView>(R.id.receipt_widget_location).apply {
            text = data.displayLocation
            visibility = if (data.displayLocation.isNullOrEmpty()) GONE else VISIBLE
        }
        setOnClickListener { host.navigateToOrderDetails(data.orderSummary) }
    }
}
