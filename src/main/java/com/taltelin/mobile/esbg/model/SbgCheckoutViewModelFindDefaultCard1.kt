package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.checkout.payment.data.PaymentCard
import kotlin.reflect.KProperty1

/**
 * Property reference used as a predicate for a card flagged as default.
 */
internal val sbgCheckoutViewModelFindDefaultCard1: KProperty1<PaymentCard, Boolean> =
    PaymentCard::isDefault
