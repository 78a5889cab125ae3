/*
 * Payment applications, each carrying the exact string used on the wire.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.SerializedName

enum class PaymentApplication(
    val value: String
) {
    /**
     * SerializedName makes Gson read and write the same string as value, so case must match
     * exactly.
     */
    @SerializedName(value = "scanbaggo")
    SCAN_BAG_GO("scanbaggo"),

    @SerializedName(value = "Clicklist")
    CLICK_LIST("Clicklist"),

    @SerializedName(value = "TaltelinPay")
    TALTELIN_PAY("TaltelinPay"),

    @SerializedName(value = "TaltelinCash")
    TALTELIN_CASH("TaltelinCash")
}
