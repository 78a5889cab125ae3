/*
 * Binds a banner row to an espot. bind makes the row visible, loads the image through Glide and
 * reports taps with the bound position. hide collapses the row and drops its tap handler.
 */
package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import android.widget.ImageView
import com.taltelin.design.GlideApp
import com.taltelin.mobile.R
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener

/**
 * Shows an espot's image (the coupon_espot row); a tap on it reports the espot and its position.
 */
class EspotBannerViewHolder(view: View) : AbstractEspotViewHolder(view) {

    private val image: ImageView = view.findViewById(R.id.espot_image)

    override fun bind(espot: Espot, position: Int, actionListener: EspotViewHolderActionListener) {
        itemView.visibility = View.VISIBLE
        GlideApp.with(itemView).load(espot.imageUrl).into(image)
        // The lambda keeps the position given at bind time, so a row that moves without being
        // rebound reports its old position.
        itemView.setOnClickListener { actionListener.onEspotClicked(espot, position) }
    }

    override fun hide() {
        itemView.visibility = View.GONE
        itemView.setOnClickListener(null)
    }
}
