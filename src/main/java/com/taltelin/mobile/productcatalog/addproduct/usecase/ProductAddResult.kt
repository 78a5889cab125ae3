package com.taltelin.mobile.productcatalog.addproduct.usecase

/**
 * What adding a product to the cart did.
 *
 * @property initialAdd true when the cart did not hold the product before
 * @property quantityDelta how much the cart quantity changed (negative when it went down)
 */
data class ProductAddResult(
    val initialAdd: Boolean,
    val quantityDelta: Int
)
