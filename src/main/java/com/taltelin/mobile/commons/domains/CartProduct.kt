package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.modality.ModalityType

/**
 * A catalog product together with how many of it the cart holds for each modality (the same
 * product can be in the pickup cart and the delivery cart at once).
 */
open class CartProduct(product: EnrichedProduct) : EnrichedProduct(product) {

    private val cartQuantities = HashMap<ModalityType, Int>()

    /** How many of the product the shopping list holds. */
    var listQuantity: Int = (product as? CartProduct)?.listQuantity ?: 0

    /** Whether the product's most relevant coupon is on the shopper's card, as search shows it. */
    var addedToCardForMostRelevantCoupon: Boolean =
        (product as? CartProduct)?.addedToCardForMostRelevantCoupon ?: product.isMostRelevantCouponAdded

    init {
        // Read through the product, as an order's line read from the service keeps its own and holds no map.
        if (product is CartProduct) {
            ModalityType.values().forEach { cartQuantities[it] = product.getCartQuantity(it) }
        }
    }

    /** How many the cart holds for [modalityType]; zero when it holds none. */
    open fun getCartQuantity(modalityType: ModalityType): Int = cartQuantities[modalityType] ?: 0

    /** Sets how many the cart should hold for [modalityType]; zero or less means none. */
    open fun setCartQuantity(quantity: Int, modalityType: ModalityType) {
        if (quantity > 0) cartQuantities[modalityType] = quantity else cartQuantities.remove(modalityType)
    }
}
