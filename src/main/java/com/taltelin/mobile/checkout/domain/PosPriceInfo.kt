/*
 * Price pair in which only the promotion price may be absent.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class PosPriceInfo(
    @Expose
    val promotionPrice: String?,
    @Expose
    val regularPrice: String

)
