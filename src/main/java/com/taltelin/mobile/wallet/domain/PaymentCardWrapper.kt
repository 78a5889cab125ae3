package com.taltelin.mobile.wallet.domain

import com.google.gson.annotations.Expose

/**
 * Payment card data as mapped by Gson.
 */
data class PaymentCardWrapper(
    @Expose
    val maskedCardNumber: String,
    @Expose
    val cardType: String,
    @Expose
    val cardExpirationMonth: Int,
    @Expose
    val cardExpirationYear: Int,
    @Expose
    val cardId: String,
    @Expose
    val billingZipCode: String?,
    @Expose
    val billingAddress: BillingAddress?,
    @Expose
    val extendedDetails: ExtendedDetails,
    @Expose
    val default: Boolean,
    @Expose
    val isExpired: Boolean,
    @Expose
    val active: Boolean
)
