package com.taltelin.mobile.productcatalog.addproduct.usecase

import com.taltelin.mobile.modality.ModalityType

/**
 * What adding a product to the cart did.
 *
 * @property initialAdd true when the cart did not hold the product before
 * @property quantityDelta how much the cart quantity changed (negative when it went down)
 * @property performedAction what was done: a cart step up or down unless the list was changed
 * @property modalityType the modality whose cart was changed
 */
data class ProductAddResult(
    val initialAdd: Boolean,
    val quantityDelta: Int,
    val performedAction: ItemAction =
        if (quantityDelta < 0) ItemAction.CART_DECREMENT else ItemAction.CART_INCREMENT,
    val modalityType: ModalityType = ModalityType.getDefaultModalityType()
)
