/*
 * Supplies the cart badge in navigation. Both the badge text and the accessibility description
 * come from the quantity in the fulfillable basket of the selected store, and any count above 999
 * is capped. Each call reads the count again, so the text and the description come from separate
 * reads.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.BadgeStrategy
import javax.inject.Inject

class CartBadgeStrategy @Inject constructor(
    private val cartHelper: CartHelper,
    private val context: Context,
    private val lafSelectors: LAFSelectors
) : BadgeStrategy {

    private suspend fun getCount(): Int {
        // With no store selected the count is 0, and both callers below then take their zero
        // branch.
        val id = lafSelectors.storeId() ?: return 0
        return cartHelper.getCartQuantitiesWithData(id, BasketType.FULFILLABLE, null).toInt()
    }

    override suspend fun getText(): String {
        val count = getCount()
        return when {
            // Above the cap, for example a count of 1000, a fixed string resource replaces the
            // number.
            count > MAX_QUANTITY -> context.getString(R.string.cart_quantity_more_than_999)
            count <= 0 -> 0.toString()
            else -> count.toString()
        }
    }

    override suspend fun getContentDescription(): String {
        val count = getCount()
        return when {
            count > MAX_QUANTITY -> context.getString(
                R.string.cart_quantity_description_more_than_999
            )
            count <= 0 -> context.resources.getQuantityString(
                R.plurals.cart_quantity_description,
                0,
                0
            )
            else -> context.resources.getQuantityString(
                R.plurals.cart_quantity_description,
                count,
                count
            )
        }
    }

    override val isShown = true

    companion object {
        private const val MAX_QUANTITY = 999
    }
}
