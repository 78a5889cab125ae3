package com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.activeorders.adjustCardWidth
import com.taltelin.mobile.mypurchases.databinding.PendingOrderWidgetListItemBinding
import com.taltelin.mobile.purchasehistory.model.WidgetData

/** Viewholder for Pending Order Widget Card Item. */
class PendingOrderWidgetViewHolder(val binding: PendingOrderWidgetListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind the viewholder with the data property.
     *
     * bind function for item view
     * @param data - property should be bound to the viewholder
     */
    fun bind(
        data: WidgetData.PendingOrderPrompt,
        widthAdjustment: Int =  0,
        host: PendingOrderWidget.Host,
        position: Int = -1
    ) {
        // Host and position go to the card so its actions can report which item they came from; -1
        // is the default when no position is given.
        binding.orderWidget.bind(data, host, position)
        // Zero means keep the layout's width, so no resize is done.
        if (widthAdjustment != 0) {
            binding.orderWidget.adjustCardWidth(widthAdjustment)
        }
    }

    /**
     * The binding is inflated with attachToParent false, because RecyclerView attaches item views
     * itself.
     */
    companion object {

        /**
         * Creates a new instance of Pending Order Widget Card viewholder.
         */
        fun create(parent: ViewGroup) = PendingOrderWidgetViewHolder(
            PendingOrderWidgetListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
