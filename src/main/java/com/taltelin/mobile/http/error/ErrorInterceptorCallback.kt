package com.taltelin.mobile.http.error

import okhttp3.HttpUrl

/**
 * Told by the error reporting interceptor about each call that failed: either the server answered
 * with an unsuccessful [code], or the request itself failed with [th] before any answer came.
 * Contributed into a set, so any number of reporters can listen.
 */
interface ErrorInterceptorCallback {

    /**
     * @param code the HTTP status of an unsuccessful answer, or null when the request failed
     * @param requestUri the URL that was called
     * @param correlationId the call's "X-Correlation-Id", or "" when it had none
     * @param th the failure of a request that got no answer, or null when the server answered
     */
    fun onHttpError(
        code: Int? = null,
        requestUri: HttpUrl,
        correlationId: String,
        th: Throwable? = null
    )
}
