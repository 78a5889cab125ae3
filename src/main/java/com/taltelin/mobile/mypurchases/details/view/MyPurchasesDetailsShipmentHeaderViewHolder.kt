/*
 * Binds one shipment package to a recycler row header, using the package's flags to show or hide
 * the icon, subheader, shipment method and tracking link, and filling in text only for the views
 * that are shown. A canceled package replaces its title and subheader with fixed unavailable-item
 * strings, and a pending package gets the in-progress icon. Clicks on the tracking link pass the
 * package's tracking URL back through the callback. createViewHolder inflates the binding without
 * attaching it, so RecyclerView can add the row itself.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesDetailsShipmentHeaderBinding
import com.taltelin.mobile.purchasehistory.model.ShipmentPackage

class MyPurchasesDetailsShipmentHeaderViewHolder(
    private val binding: MyPurchasesDetailsShipmentHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        shipPackage: ShipmentPackage,
        onTrackingLinkClicked: (String) -> Unit
    ) = with(binding) {
        shipmentHeaderImage.isVisible = shipPackage.shouldShowIcon

        // The drawable is chosen only when the icon is shown: pending packages get the in-progress
        // icon, all others the company-direct icon.
        if (shipPackage.shouldShowIcon) {
            shipmentHeaderImage.setImageResource(
                if (shipPackage.isPending) {
                    R.drawable.kds_icons_in_progress
                } else {
                    R.drawable.kds_icons_company_direct
                }
            )
        }

        // Cancellation takes precedence over the package title, so a canceled package always shows
        // the unavailable header string.
        shipmentHeader.text = if (shipPackage.isCanceled) {
            root.resources.getString(R.string.my_purchases_unavailable_item_header_text)
        } else {
            shipPackage.title
        }

        shipmentSubheader.isVisible = shipPackage.shouldShowSubHeader

        // Like the shipment method below, the subheader text is written only when the view is
        // visible, and cancellation again replaces the status date.
        if (shipPackage.shouldShowSubHeader) {
            shipmentSubheader.text = if (shipPackage.isCanceled) {
                root.resources.getString(R.string.my_purchases_unavailable_item_subheader_text)
            } else {
                shipPackage.formattedStatusDate
            }
        }

        shipmentMethod.isVisible = shipPackage.shouldShowShipmentMethod

        if (shipPackage.shouldShowShipmentMethod) {
            shipmentMethod.text = shipPackage.shipmentMethod
        }

        shipmentHeaderLinkText.isVisible = shipPackage.shouldShowTracking
        shipmentHeaderLinkImage.isVisible = shipPackage.shouldShowTracking
        // Visibility follows shouldShowTracking, but the listeners depend only on a non-null
        // trackingUrl. Both the link text and its image fire the same callback with that URL.
        shipPackage.trackingUrl?.let { trackingUrl ->
            shipmentHeaderLinkText.setOnClickListener {
                onTrackingLinkClicked(trackingUrl)
            }

            shipmentHeaderLinkImage.setOnClickListener {
                onTrackingLinkClicked(trackingUrl)
            }
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup) =
            MyPurchasesDetailsShipmentHeaderViewHolder(
                MyPurchasesDetailsShipmentHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
