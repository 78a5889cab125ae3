package com.taltelin.mobile.cart.utils

import android.content.Context
import android.text.Html
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import java.text.NumberFormat
import java.util.Locale

/**
 * Helpers for sharing the cart's items.
 */
object CartUtils {

    /**
     * The cart's items as the body of a share: one line an item with its quantity, title and the
     * line's price at its modality, then the estimated total, under the banner's name.
     */
    @JvmStatic
    fun buildHtmlForEmailShare(items: List<CartItem>, context: Context, banner: TaltelinBanner): StringBuilder {
        val money = NumberFormat.getCurrencyInstance(Locale.US)
        val html = StringBuilder()
        html.append("<p>").append(Html.escapeHtml(context.getString(R.string.share_cart_header, banner.displayText)))
            .append("</p><ul>")
        var total = java.math.BigDecimal.ZERO
        items.forEach { item ->
            val price = item.promoUnitPriceOrRegularUnitPrice.multiply(java.math.BigDecimal(item.cartQuantity))
            total += price
            html.append("<li>").append(item.cartQuantity).append(" x ").append(Html.escapeHtml(item.displayTitle))
                .append(" - ").append(money.format(price)).append("</li>")
        }
        html.append("</ul><p>")
            .append(Html.escapeHtml(context.getString(R.string.share_cart_estimated_total, money.format(total))))
            .append("</p>")
        return html
    }

    /** The subject of a cart share: the shopper's cart at the banner. */
    @JvmStatic
    /** What [items] cost in all, each line at its unit price for its modality times its quantity. */
    fun getCartEstimatedTotal(items: List<CartItem>): Double =
        items.fold(java.math.BigDecimal.ZERO) { total, item ->
            total + item.promoUnitPriceOrRegularUnitPrice.multiply(java.math.BigDecimal(item.cartQuantity))
        }.toDouble()

    fun getSubjectLine(context: Context, banner: TaltelinBanner): String =
        context.getString(R.string.share_cart_subject, banner.displayText)

    /** The preference holding the service's id of the cart of a basket type. */
    private fun basketIdKey(basketType: BasketType) = "BASKET_ID_${basketType.name}"

    /** The service's id of the cart of [basketType] as last stored; empty before a cart was read. */
    @JvmStatic
    fun getBasketId(basketType: BasketType, preferencesManager: TaltelinPreferencesManager): String =
        preferencesManager.getString(basketIdKey(basketType), "").orEmpty()

    /** Stores [basketId], the id the cart service gave the cart of [basketType]. */
    @JvmStatic
    fun setBasketId(basketType: BasketType, basketId: String?, preferencesManager: TaltelinPreferencesManager) =
        preferencesManager.setString(basketIdKey(basketType), basketId)
}
