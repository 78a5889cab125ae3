package com.taltelin.mobile.pharmacy.util

/**
 * How a pharmacy web service call ended: with its answer, refused with a message, or failed
 * with an exception.
 */
sealed class CallResult<T> {

    /** The call answered [data]. */
    class Success<T>(val data: T?) : CallResult<T>()

    /** The service refused the call. */
    class Failed<T>(val errorMessage: String?) : CallResult<T>() {
        val message: String?
            get() = errorMessage
    }

    /** The call could not be made or read. */
    class Exception<T>(val message: String?, val exception: kotlin.Exception?) : CallResult<T>()
}
