/*
 * Holds card type codes as the server sends them. Gson reads and writes each constant through
 * PaymentCardTypeAdapter.
 */
package com.taltelin.mobile.checkout.payment

import com.google.gson.annotations.JsonAdapter

/**
 * KA is an ACH account
 */
@JsonAdapter(PaymentCardTypeAdapter::class)
enum class PaymentCardType (val typeString: String) {
    AMEX("AX"),
    DISCOVER("DS"),
    MASTERCARD("MC"),
    VISA("VS"),
    KP_MASTERCARD("KPMC"),
    FMP_MASTERCARD("FMPMC"),
    ACH("KA"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matching ignores case, so "vs" gives VISA. Null or unmatched codes give UNKNOWN.
         */
        fun fromTypeString(typeString: String?): PaymentCardType {
            return values()
                    .find { it.typeString.lowercase() == typeString?.lowercase() }
                    ?: UNKNOWN
        }
    }
}
