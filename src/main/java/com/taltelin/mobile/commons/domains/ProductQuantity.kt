package com.taltelin.mobile.commons.domains

/** A product with the quantities the shopper holds of it: in the cart, by modality, and in a list. */
typealias ProductQuantity = CartProduct
