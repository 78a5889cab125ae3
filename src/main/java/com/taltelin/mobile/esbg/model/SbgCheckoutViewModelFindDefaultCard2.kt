package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.checkout.payment.PaymentCardType
import com.taltelin.mobile.checkout.payment.data.PaymentCard

/**
 * Predicate matching cards whose extended details type is KP_MASTERCARD.
 */
internal val sbgCheckoutViewModelFindDefaultCard2: (PaymentCard) -> Boolean =
    { it.extendedDetails.type == PaymentCardType.KP_MASTERCARD }
