package com.taltelin.mobile.newcart.ui.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * The header above the ship cart's items of one seller ("Shipped by …").
 */
class VendorHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.vendor_header_title)

    /** Shows [vendorName], the header's text; the banner's own items need nothing more. */
    @Suppress("UNUSED_PARAMETER")
    fun bind(vendorName: String, isShippedByBanner: Boolean, bannerName: String?) {
        title.text = vendorName
    }
}
