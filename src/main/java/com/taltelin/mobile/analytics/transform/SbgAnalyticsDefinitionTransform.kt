/*
 * Maps a scan-bag-go product to the current and legacy submit-order product types. It fixes the
 * modality as in-store and the quantity as the bag quantity.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * Leaves the last three arguments of the general overload null.
 */
fun SbgEnrichedProduct.toSubmitOrderProduct(): SubmitOrderProduct {
    return toSubmitOrderProduct(
        type = ModalityType.IN_STORE,
        quantity = productQuantityInBag,
        null,
        null,
        null
    )
}

/**
 * Does the same as above for the legacy ProductValueBuilder type.
 */
fun SbgEnrichedProduct.toLegacySubmitOrderProduct(): ProductValueBuilder.SubmitOrderProduct {
    return toLegacySubmitOrderProduct(
        type = ModalityType.IN_STORE,
        quantity = productQuantityInBag,
        null,
        null,
        null
    )
}
