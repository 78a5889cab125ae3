package com.taltelin.mobile.wallet.domain

import com.google.gson.annotations.Expose

/**
 * Data class to store billing address.
 */
data class BillingAddress(
    @Expose
    val addressLine1: String?,
    @Expose
    val addressLine2: String?,
    @Expose
    val city: String?,
    @Expose
    val state: String?,
    @Expose
    val zipCode: String?
)
