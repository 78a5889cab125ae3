/*
 * When the AbacusHttpHeader toggle is enabled, adds an X-AB-TEST header taken from
 * abacusHelper.aLayerHeader() to each request; otherwise the request passes through unchanged.
 */
package com.taltelin.mobile.http

import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AbacusHeaderInterceptor @Inject constructor(
    private val abacusHelper: AbacusHelper,
    private val toggles: Toggles
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The toggle is read on every call, so a change takes effect on the next request.
        return if (toggles[Toggle.AbacusHttpHeader].isEnabled) {
            val requestWithABHeader = chain.request().newBuilder()
                .addHeader("X-AB-TEST", abacusHelper.aLayerHeader()).build()
            chain.proceed(requestWithABHeader)
        } else {
            chain.proceed(chain.request())
        }
    }
}
