package com.taltelin.mobile.cart.sql

import android.net.Uri
import com.taltelin.mobile.cart.BasketType

/**
 * The content URIs of the cart's items, which observers of the cart watch.
 */
object CartItemSQLSchema {

    const val AUTHORITY = "com.taltelin.mobile.cart"

    private const val BASKET_ITEMS = "basket_items"

    /** The URI of the items of the basket of [basketType]; its descendants are single items. */
    @JvmStatic
    fun buildBasketItemsUriByType(basketType: BasketType): Uri =
        Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(BASKET_ITEMS)
            .appendPath(basketType.name).build()
}
