/*
 * Shows an in-store reservation prompt as a card and forwards taps to a host supplied by the
 * caller. bind fills the subheader from the prompt's date, time and vanity name, then wires three
 * click targets. The primary button and the pending-order view both send InStoreDetails, and the
 * secondary button sends InStoreCancel.
 */
package com.taltelin.mobile.mypurchases.activeorders.instorereservation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.InStoreReservationWidgetBinding
import com.taltelin.mobile.purchasehistory.model.WidgetData

/**
 * Widget to display in store reservation information.
 */
public class InStoreReservationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    public interface Host {
        public fun handleInStoreReservationAction(action: InStoreReservationAction)
    }

    /**
     * Inflated with attach set to true, so the layout becomes this card's child during
     * construction.
     */
    public val binding: InStoreReservationWidgetBinding =
        InStoreReservationWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the previous listeners, so rebinding a recycled card cannot leave a stale
     * reservation behind.
     */
    public fun bind(data: WidgetData.InStoreReservationPrompt, host: Host) {
        binding.subHeader.text = context.getString(
            R.string.in_store_res_time_slot_reserved,
            data.displayDate,
            data.displayTime,
            data.vanityName
        )
        val action = InStoreReservationAction.InStoreDetails(data.reservation)
        binding.primaryButton.setOnClickListener {
            host.handleInStoreReservationAction(action)
        }
        binding.pendingOrderWidget.setOnClickListener {
            host.handleInStoreReservationAction(action)
        }
        binding.secondaryButton.setOnClickListener {
            host.handleInStoreReservationAction(InStoreReservationAction.InStoreCancel(data.reservation.reservationId))
        }
    }
}
