package com.taltelin.mobile.http.error

import java.io.IOException

/**
 * A service call that failed: the request could not be made or the server's answer was
 * unsuccessful.
 */
class NetworkFailureException(
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
