package com.taltelin.mobile.preferredstore.domain

import com.google.gson.annotations.Expose

/** The store a shopper makes their preferred one, by division and store number. */
data class PreferredStoreRequest(
    @Expose val divisionNumber: String,
    @Expose val storeNumber: String
)
