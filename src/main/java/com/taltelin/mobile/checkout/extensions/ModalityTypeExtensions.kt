package com.taltelin.mobile.checkout.extensions

import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.modality.ModalityType

/** The checkout service's fulfillment type of an order placed for this modality. */
fun ModalityType.convertToCheckoutFulfillmentType(): FulfillmentType = cartFulfillmentType
