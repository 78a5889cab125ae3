package com.taltelin.mobile.wallet.domain

import com.google.gson.annotations.Expose

/**
 * Data class to store extended details object.
 */
data class ExtendedDetails(
    @Expose
    val type: String,
    @Expose
    val name: String,
    @Expose
    val brand: String,
    @Expose
    val description: String,
    @Expose
    val issuer: String
)
