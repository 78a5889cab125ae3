/*
 * Wraps an InStoreReservationWidget in a RecyclerView row. create inflates the row layout, and
 * bind passes the prompt and host to the widget, optionally adjusting the card's width.
 */
package com.taltelin.mobile.mypurchases.activeorders.instorereservation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.activeorders.adjustCardWidth
import com.taltelin.mobile.mypurchases.databinding.InStoreReservationListItemBinding
import com.taltelin.mobile.purchasehistory.model.WidgetData

/**
 * Class that will inflate the appropriate view for an In Store reservation prompt.
 * */
public class InStoreWidgetViewHolder(
    public val binding: InStoreReservationListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    public fun bind(
        data: WidgetData.InStoreReservationPrompt,
        widthAdjustment: Int = 0,
        host: InStoreReservationWidget.Host
    ) {
        with(binding.inStoreWidget) {
            bind(data, host)
            // takeIf returns null when widthAdjustment is 0, so with the default value
            // adjustCardWidth is never called.
            takeIf { widthAdjustment != 0 }?.adjustCardWidth(widthAdjustment)
        }
    }

    public companion object {
        public fun create(parent: ViewGroup): InStoreWidgetViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val binding = InStoreReservationListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return InStoreWidgetViewHolder(binding)
        }
    }
}
