package com.taltelin.mobile.util.extensions

import retrofit2.Response

/** The body of a successful response; null when the service answered with an error or nothing. */
fun <T> Response<T>.unwrapBody(): T? = if (isSuccessful) body() else null
