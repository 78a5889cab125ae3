package com.taltelin.mobile.espot.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.GlideApp
import com.taltelin.mobile.R
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel

/** The top-of-aisle eSpot row of a list: its image, or nothing while there is none to show. */
class ESpotToaViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val image: ImageView = view.findViewById(R.id.espot_image)

    /** Shows the eSpot [viewModel] holds, for as long as [lifecycleOwner] lives. */
    fun bind(lifecycleOwner: LifecycleOwner, viewModel: ESpotToaViewModel) {
        viewModel.showESpotToa.observe(lifecycleOwner) { espot ->
            if (espot == null) {
                itemView.visibility = View.GONE
                itemView.setOnClickListener(null)
            } else {
                itemView.visibility = View.VISIBLE
                GlideApp.with(itemView).load(espot.imageUrl).into(image)
                itemView.setOnClickListener { viewModel.onESpotToaClicked() }
            }
        }
    }

    companion object {
        /** A row for [parent], not yet attached to it. */
        fun create(parent: ViewGroup) = ESpotToaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.coupon_espot, parent, false)
        )
    }
}
