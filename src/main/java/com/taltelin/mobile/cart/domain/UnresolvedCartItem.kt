package com.taltelin.mobile.cart.domain

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * A leftover: a product the customer had in the cart that could not be placed in the cart of the
 * current store and modality (not sold there, or not enough of it).
 *
 * @param quantity how many the customer wanted
 */
class UnresolvedCartItem(
    product: EnrichedProduct,
    val quantity: Int
) : CartItem(product)
