/*
 * Point-of-sale line item; every field has a default, so it can be built with no arguments.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

data class PosItem(
    @Expose
    val description: String = "",
    @Expose
    val itemCode: String = "",
    @Expose
    val itemOrdinal: Int = 0,
    @Expose
    val price: String = ""
)
