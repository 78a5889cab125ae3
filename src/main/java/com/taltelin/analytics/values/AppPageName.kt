/*
 * Lists the page names an analytics event can carry in its pageName field. Each constant's value
 * repeats its @SerialName, so the string in value and the encoded JSON are identical, with
 * segments joined by colons.
 */
package com.taltelin.analytics.values

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pages of the app as the V1 analytics API names them.
 */
@Serializable
enum class AppPageName(val value: String) {
    @SerialName("checkout:delivery review") CheckoutDeliveryReview("checkout:delivery review"),
    @SerialName("checkout:pickup review") CheckoutPickupReview("checkout:pickup review"),
    @SerialName("checkout:sbg review") CheckoutSbgReview("checkout:sbg review"),
    @SerialName("checkout:ship review") CheckoutShipReview("checkout:ship review"),
    @SerialName("modifyorder:payment") ModifyorderPayment("modifyorder:payment"),
    @SerialName("mypurchases:pending:orderdetails")
    MypurchasesPendingOrderdetails("mypurchases:pending:orderdetails"),
    @SerialName("scanbaggo:scale pairing") ScalePairing("scanbaggo:scale pairing")
}
