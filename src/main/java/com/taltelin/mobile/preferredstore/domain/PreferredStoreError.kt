package com.taltelin.mobile.preferredstore.domain

import com.google.gson.annotations.Expose

/** The preferred-store service's answer to a change it refused, fit to show the shopper. */
data class PreferredStoreError(
    @Expose val message: String?
)
