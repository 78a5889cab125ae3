package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * A product to be found on the in-store map.
 */
data class InStoreProduct(val product: CartProduct)
