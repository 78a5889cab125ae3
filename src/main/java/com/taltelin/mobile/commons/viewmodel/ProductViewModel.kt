package com.taltelin.mobile.commons.viewmodel

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import kotlinx.parcelize.Parcelize

/**
 * A product as a product cell shows it: the product and what the shopper holds of it in the cart
 * of [modalityType] and in their list.
 */
@Parcelize
data class ProductViewModel(
    val product: CartProduct,
    val modalityType: ModalityType
) : Parcelable {

    /** How many the cart holds, for [modalityType]. */
    val cartQuantity: Int
        get() = product.getCartQuantity(modalityType)

    /** How many the shopping list holds. */
    val listQuantity: Int
        get() = product.listQuantity
}
