/*
 * Reads MODIFY_ORDER_ID from preferences on every request and, when it is non-empty, adds it as an
 * X-Order-Id header. An empty string sends the request unchanged.
 */
package com.taltelin.mobile.http

import com.taltelin.mobile.context.TaltelinPreferencesManager
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Modifies [Request] to include order ID as a header when present.
 */
class ModifyOrderIDInterceptor
@Inject
constructor(private val taltelinPreferencesManager: TaltelinPreferencesManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on each call, so a stored or cleared id applies from the next request. addHeader
        // appends, so an existing X-Order-Id header is kept alongside the new one.
        return when (val orderId = taltelinPreferencesManager.getString("MODIFY_ORDER_ID").let { id ->
            if (id.isEmpty()) null else id
        }) {
            null -> chain.proceed(chain.request())
            else -> chain.proceed(
                chain.request().newBuilder()
                    .apply { addHeader("X-Order-Id", orderId) }
                    .build()
            )
        }
    }
}
