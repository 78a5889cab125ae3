/*
 * Holds one scan-history record as Gson parses it from the backend's results.
 */
package com.taltelin.mobile.bestCustomerConnect.model

data class ScanItem(
    var title: String,
    var imageUrl: String,
    var scanTimestamp: String,
    var scanUrlId: String,
    var campaignId: String,
    var type: String,
    var expirationDate: String?,
    var id: String?
)
