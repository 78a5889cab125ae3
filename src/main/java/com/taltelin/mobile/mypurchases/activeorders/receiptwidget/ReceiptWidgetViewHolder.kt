package com.taltelin.mobile.mypurchases.activeorders.receiptwidget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.activeorders.adjustCardWidth
import com.taltelin.mobile.purchasehistory.model.WidgetData

/** View holder of a receipt's card in the active orders carousel. */
class ReceiptWidgetViewHolder(private val view: ReceiptWidgetView) : RecyclerView.ViewHolder(view) {

    /** Shows [data], narrowed by [widthAdjustment] pixels so the next card peeks in (0: as laid out). */
    fun bind(data: WidgetData.ReceiptPrompt, widthAdjustment: Int = 0, host: ReceiptWidgetView.Host) {
        view.bind(data, host)
        if (widthAdjustment != 0) {
            view.adjustCardWidth(widthAdjustment)
        }
    }

    companion object {
        fun create(parent: ViewGroup) = ReceiptWidgetViewHolder(
            ReceiptWidgetView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
