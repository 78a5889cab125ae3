package com.taltelin.mobile.util.extensions

import com.taltelin.mobile.http.error.NetworkFailureException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/** How many times a call is made before a failure to reach the service is given up on. */
private const val CALL_ATTEMPTS = 3

/**
 * Makes the call on the IO dispatcher, again (on a fresh clone) when the service cannot be reached,
 * up to [CALL_ATTEMPTS] times, and answers the body of the successful response.
 *
 * An unsuccessful or empty response goes to [errorHandler] and is not retried.
 *
 * @throws NetworkFailureException when the service answers unsuccessfully or cannot be reached
 */
@Throws(NetworkFailureException::class)
suspend fun <T> Call<T>.callWithRetry(errorHandler: (Response<*>) -> Unit): T = withContext(Dispatchers.IO) {
    var call = this@callWithRetry
    var lastFailure: IOException? = null
    repeat(CALL_ATTEMPTS) {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            lastFailure = e
            call = call.clone()
            return@repeat
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            errorHandler(response)
            throw NetworkFailureException("code ${response.code()}")
        }
        return@withContext body
    }
    throw NetworkFailureException("service unreachable", lastFailure)
}

/** As [callWithRetry], answering [defaultValue] where that throws. */
suspend fun <T> Call<T>.callWithRetryAndDefault(errorHandler: (Response<*>) -> Unit, defaultValue: T): T =
    try {
        callWithRetry(errorHandler)
    } catch (e: NetworkFailureException) {
        defaultValue
    }
