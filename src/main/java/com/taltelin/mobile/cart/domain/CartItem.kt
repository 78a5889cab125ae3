package com.taltelin.mobile.cart.domain

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal

/**
 * One line of a cart: a product, the modality it is bought for and how many of it.
 *
 * @param product the product in the cart
 * @param item the cart line whose modality, quantity and shopper choices are copied, when there
 * is one (the same object as [product] when an existing line is rebuilt)
 */
open class CartItem(
    product: EnrichedProduct,
    item: CartItem? = null
) : CartProduct(product) {

    /** The modality the line is bought for. */
    var itemFulfillment: ModalityType = item?.itemFulfillment ?: ModalityType.getDefaultModalityType()

    /** How many of the product the line holds. */
    var cartQuantity: Int = item?.cartQuantity ?: 0

    /** A note for the shopper, if any. */
    var specialInstructions: String? = item?.specialInstructions

    /** Whether the shopper may substitute the product when it is out of stock. */
    @get:JvmName("isAllowSubstitutes")
    var allowSubstitutes: Boolean = item?.allowSubstitutes ?: true

    /** Whether the line changed since it was last synced with the cart service (1) or not (0). */
    var syncAction: Int = 0

    /** The title of the product the customer prefers as a substitute, if any. */
    var preferredSub: String? = item?.preferredSub

    /** The modality this line is bought for. */
    fun itemFulfillmentToModalityType(): ModalityType = itemFulfillment

    /** The unit price of the line at its modality. */
    val promoUnitPriceOrRegularUnitPrice: BigDecimal
        get() = getPromoUnitPriceOrRegularUnitPrice(itemFulfillment)

    /** The unit price of the line at its modality, promotional when that applies. */
    val promoPriceValue: BigDecimal
        get() = getPromoPriceValue(itemFulfillment)

    override fun getCartQuantity(modalityType: ModalityType): Int =
        if (modalityType == itemFulfillment) cartQuantity else 0

    override fun setCartQuantity(quantity: Int, modalityType: ModalityType) {
        itemFulfillment = modalityType
        cartQuantity = maxOf(quantity, 0)
    }
}
