package com.taltelin.mobile.store.domain

/** Asks whether a scan-bag-go shopping session is to be checked by an associate before it leaves. */
data class EsbgAuditRequest(
    val shoppingSessionId: String,
    val profileId: String,
    val loyalty: String
)
