package com.taltelin.mobile.returns.view.common

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.returns.model.ReturnableItem
import javax.inject.Inject

/** The items of one seller, under the seller's name. */
data class SellerData(val sellerName: String, val items: List<ReturnableItem>)

/** Groups items by their seller, the store's own first under the banner's name. */
class SellerDataMapper @Inject constructor(private val banner: TaltelinBanner) {

    fun fromReturnableItems(items: List<ReturnableItem>): List<SellerData> {
        val (marketplace, own) = items.partition { it.isMarketplaceItem }
        return listOfNotNull(own.takeIf { it.isNotEmpty() }?.let { SellerData(banner.displayText, it) }) +
            marketplace.groupBy { it.sellerName.orEmpty() }.map { (name, sellerItems) -> SellerData(name, sellerItems) }
    }
}
