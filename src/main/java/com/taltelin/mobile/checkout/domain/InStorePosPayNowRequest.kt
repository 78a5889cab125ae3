/*
 * Holds an in-store point-of-sale pay-now request as an immutable value; every property is marked
 * @Expose, so a Gson instance set to serialize only exposed fields still writes all of them.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo

/**
 * Amounts, discounts, fee and tip are plain strings, so any number formatting happens before
 * construction.
 */
data class InStorePosPayNowRequest(
        @Expose val sessionId: String,
        @Expose val cardId: String,
        @Expose val transactionType: TransactionType,
        @Expose val loyaltyId: String,
        @Expose val orderAmount: String,
        @Expose val appName: PaymentApplication,
        @Expose val discounts: String,
        @Expose val shippingFee: String,
        @Expose val tipAmount: String,
        @Expose val contactInfo: CheckoutContactInfo,
        @Expose val items: List<PosSubOrderItem>,
        @Expose val orderValidationHash: String
)
