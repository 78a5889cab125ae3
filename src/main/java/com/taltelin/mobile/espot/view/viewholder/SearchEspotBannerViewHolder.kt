package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.GlideApp
import com.taltelin.mobile.R
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.viewmodel.EspotController

/**
 * An eSpot banner among search results: shows the banner's image, reports it rendered and
 * tapped; a banner without an image is taken out of the list.
 */
class SearchEspotBannerViewHolder(
    view: View,
    private val onEspotRendered: (Espot) -> Unit,
    private val onEspotTapped: (Espot) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val image: ImageView = view.findViewById(R.id.espot_image)

    /** Shows the banner [controller] places at [position]; [onRemove] runs when it has nothing to show. */
    fun bind(controller: EspotController, position: Int, onRemove: () -> Unit) {
        val espot = controller.eSpotForPosition(position)
        if (espot == null || espot.imageUrl.isBlank()) {
            onRemove()
            return
        }
        GlideApp.with(itemView).load(espot.imageUrl).into(image)
        itemView.setOnClickListener { onEspotTapped(espot) }
        onEspotRendered(espot)
    }
}
