/*
 * Maps backend card type codes to enum constants. getTypeByString scans the constants in
 * declaration order and returns the first whose code matches ignoring case, so "vs" gives VISA and
 * a null type gives UNKNOWN.
 */
package com.taltelin.mobile.wallet.domain

enum class NewPaymentCardType(val paymentCardType: String?) {
    AMEX("AX"),
    DISCOVER("DS"),
    MASTERCARD("MC"),
    VISA("VS"),
    KP_MASTERCARD("KPMC"),
    FMP_MASTERCARD("FMPMC"),
    ACH("KA"),
    UNKNOWN("UNKNOWN");

    companion object {
        // Case-insensitive match on the type code; falls back to UNKNOWN
        fun getTypeByString(type: String?): NewPaymentCardType {
            for (cardType in NewPaymentCardType.values()) {
                if (cardType.paymentCardType.equals(type, ignoreCase = true)) {
                    return cardType
                }
            }
            return UNKNOWN
        }
    }
}
