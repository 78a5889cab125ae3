package com.taltelin.mobile.http

import android.content.Context
import com.taltelin.mobile.R
import java.io.IOException
import javax.inject.Inject

/**
 * Turns the failure of a service call into a [ServiceCallException]: what went wrong for the log,
 * and what the user may be shown.
 */
class ErrorConverter @Inject constructor(private val context: Context) {

    /** A call that got no answer: the service could not be reached. */
    fun convert(failure: Throwable): ServiceCallException = ServiceCallException(
        failure.message ?: failure.javaClass.simpleName,
        context.getString(
            if (failure is IOException) R.string.service_error_unreachable else R.string.service_error_failed
        ),
        null,
        failure
    )

    /** A call the service answered unsuccessfully with [code]. */
    fun convert(code: Int, url: String): ServiceCallException = ServiceCallException(
        "HTTP $code from $url",
        context.getString(R.string.service_error_failed),
        code,
        null
    )
}

/**
 * A failed service call.
 *
 * @property messageToDisplay the text the user is shown
 * @property code the HTTP status of an unsuccessful answer, or null when the call got no answer
 */
class ServiceCallException(
    message: String,
    val messageToDisplay: String,
    val code: Int?,
    cause: Throwable?
) : IOException(message, cause)
