/*
 * Rows for the recent-items list: either a cart product or an advertisement slot.
 */
package com.taltelin.mobile.recentitems.model

import com.taltelin.mobile.commons.domains.CartProduct

sealed class RecentItemsAdapterItem {
    data class Product(val product: CartProduct) : RecentItemsAdapterItem()
    object Advertisement : RecentItemsAdapterItem()
}
