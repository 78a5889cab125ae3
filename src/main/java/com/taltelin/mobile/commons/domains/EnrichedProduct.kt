package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal

/**
 * A product of the catalog as the app shows it: its UPC, title and store prices.
 *
 * Subclasses add what the cart knows about the product ([CartProduct], then
 * [com.taltelin.mobile.cart.domain.CartItem]).
 */
open class EnrichedProduct(
    val upc: String,
    var title: String? = null,
    var regularPrice: BigDecimal? = null,
    var promoPrice: BigDecimal? = null,
    var minimumOrderQuantity: Int = 1
) {

    /** The title to show; the UPC stands in when the product has no title. */
    val displayTitle: String
        get() = title ?: upc

    /** A promotional price is shown only when it is set and below the regular price. */
    val isPromoPriceAvailable: Boolean
        get() = promoPrice.let { promo ->
            promo != null && promo.signum() > 0 && (regularPrice == null || promo < regularPrice)
        }

    /**
     * What one unit costs when bought for [modalityType]: the promotional price when it applies,
     * else the regular price, else zero. The prices held here are the store's, the same for every
     * modality.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPromoUnitPriceOrRegularUnitPrice(modalityType: ModalityType?): BigDecimal =
        (if (isPromoPriceAvailable) promoPrice else regularPrice) ?: BigDecimal.ZERO
}
