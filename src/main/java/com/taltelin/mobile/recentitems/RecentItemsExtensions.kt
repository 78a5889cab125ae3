package com.taltelin.mobile.recentitems

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType

/** The product as a product cell shows it for [modalityType]. */
internal fun CartProduct.getProductViewModel(modalityType: ModalityType): ProductViewModel =
    ProductViewModel(this, modalityType)
