package com.taltelin.mobile.commons.domains

/** The marketplace seller of a product and its offer. */
data class SellerInfo(
    val id: String? = null,
    val name: String = "",
    val offerId: String? = null
)
