package com.taltelin.mobile.http

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Handles the "AkamaiBotmanHeaderRequired" marker that services put on the calls the Akamai bot
 * manager guards. The marker is for this client only and is stripped before the request is sent;
 * the bot manager's sensor SDK is not part of this build, so no sensor header is added.
 */
class AkamaiHeaderInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AKAMAI_BOTMAN_HEADER_REQUIRED) == null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().removeHeader(AKAMAI_BOTMAN_HEADER_REQUIRED).build())
    }

    private companion object {
        const val AKAMAI_BOTMAN_HEADER_REQUIRED = "AkamaiBotmanHeaderRequired"
    }
}
