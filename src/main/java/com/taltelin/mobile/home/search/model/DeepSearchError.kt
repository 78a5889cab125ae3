package com.taltelin.mobile.home.search.model

/**
 * Holds data about an ongoing deep search request that's failed.
 * @param request the ongoing deep search request.
 * @param error the error message from the failed request, could be null.
 */
data class DeepSearchError(val request: DeepSearchRequest, val error: String?)
