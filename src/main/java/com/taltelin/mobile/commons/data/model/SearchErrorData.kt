package com.taltelin.mobile.commons.data.model

/**
 * What is known of a failed product search: the HTTP status and URL of the call (when a call was
 * made) and the message the service gave. An empty instance stands for a search that could not
 * start, e.g. without a store.
 */
data class SearchErrorData(
    val statusCode: Int? = null,
    val url: String? = null,
    val errorMessage: String? = null
)
