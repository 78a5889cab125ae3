/*
 * Binds one PromoWrapper to a promo row, showing the name, the description and the
 * dollar-formatted adjustment amount, with a remove button. The wrapper's loading and error flags
 * decide what is visible. While loading, only the loading view shows; otherwise the promo fields
 * show, and the error message appears only when error is set. A tap on remove sets loading, clears
 * error and passes the adjustment to the listener, and PromoAdapter then rebinds so the new state
 * shows.
 */
package com.taltelin.mobile.checkout.ui.orderreview.promos

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.util.twoDigitDollarFormat
import com.taltelin.mobile.checkout.ui.orderreview.newpromos.PromoWrapper

/**
 * This PromoViewHolder is used in the PromoAdapter class.
 *
 */
class PromoViewHolder(
    view: View,
    listener: PromoRemoveListener
) : RecyclerView.ViewHolder(view) {
    private var promoId: TextView = view.findViewById(R.id.promo_promo_id)
    private var description: TextView = view.findViewById(R.id.promo_promo_description)
    private var price: TextView = view.findViewById(R.id.promo_promo_discount)
    private var removeButton: ImageView = view.findViewById(R.id.promo_remove_button)
    private val promoError: KdsMessage = view.findViewById(R.id.promo_error_message)
    private val promoLoadingGroup: View = view.findViewById(R.id.promo_removing_loading_view)
    private val promoIcon: ImageView = view.findViewById(R.id.promo_icon)

    private val callback = listener
    fun bind(promoWrapper: PromoWrapper) {
        promoId.text = promoWrapper.orderAdjustment.adjustmentName
        description.text = promoWrapper.orderAdjustment.description
        price.text = promoWrapper.orderAdjustment.adjustmentAmount.twoDigitDollarFormat()

        // The spoken text fills the ada_promo_discount format string with the same formatted
        // amount that is shown on screen.
        price.contentDescription =
            String.format(
                itemView.context.getString(R.string.ada_promo_discount),
                promoWrapper.orderAdjustment.adjustmentAmount.twoDigitDollarFormat()
            )

        // The click listener is replaced on each bind, so a recycled row acts on the wrapper it
        // now shows. The flags live on the wrapper rather than on the views, so they survive
        // rebinding.
        removeButton.setOnClickListener {
            promoWrapper.loading = true
            promoWrapper.error = false
            callback.onPromoRemove(promoWrapper.orderAdjustment)
        }

        // A null autoApplied counts as not auto-applied, so the remove button is shown. It is
        // hidden for auto-applied promos, so a recycled row does not keep a visible button.
        if (promoWrapper.orderAdjustment.autoApplied != true) {
            removeButton.visibility = View.VISIBLE
        } else {
            removeButton.visibility = View.GONE
        }

        // This check runs after the autoApplied check, so while loading the remove button is
        // hidden even for a promo that is not auto-applied.
        if (promoWrapper.loading) {
            promoId.visibility = View.GONE
            description.visibility = View.GONE
            price.visibility = View.GONE
            removeButton.visibility = View.GONE
            promoError.visibility = View.GONE
            promoIcon.visibility = View.GONE
            promoLoadingGroup.visibility = View.VISIBLE
        } else {
            // In this branch the remove button keeps the visibility chosen by the autoApplied
            // check.
            promoLoadingGroup.visibility = View.GONE
            promoId.visibility = View.VISIBLE
            description.visibility = View.VISIBLE
            price.visibility = View.VISIBLE
            // The error view is made visible here, and the error check below then settles its
            // final state.
            promoError.visibility = View.VISIBLE
            promoIcon.visibility = View.VISIBLE
        }
        // This check comes last and overrides both branches above, so a wrapper with both loading
        // and error set shows the error beside the loading view.
        if (promoWrapper.error) {
            promoError.visibility = View.VISIBLE
        } else {
            promoError.visibility = View.GONE
        }
    }

    /**
     * Promo currently only supports removal.
     */
    interface PromoRemoveListener {
        fun onPromoRemove(orderAdjustment: OrderAdjustment)
    }
}
