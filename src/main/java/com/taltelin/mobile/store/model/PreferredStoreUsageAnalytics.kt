package com.taltelin.mobile.store.model

/** The shopper's preferred store, as usage analytics' metadata reports it. */
data class PreferredStoreUsageAnalytics(
    val divisionNumber: String?,
    val storeNumber: String?
)
