package com.taltelin.mobile.http

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val KEY_HEADER_NAME = "X-ApplicationAuthorizationToken"


/**
 * Interceptor that handles inserting necessary tokens for backend.
 *
 * Requests that need an X-ApplicationAuthorization must be tagged with
 * the key of the token.
 */
class TokenHeaderInterceptor @Inject constructor(
    private val appEnvironmentComponent: ApplicationEnvironmentComponent
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        fun messageGenerator(failSign: String) = "No auth token found for key $failSign"

        var request = chain.request()

        // The header first holds a lookup key, and the key is replaced by the token stored under
        // that option name.
        chain.request().header(KEY_HEADER_NAME)?.let { tokenKey ->
            if (tokenKey.isNotEmpty()) {
                request = request.newBuilder()
                    .header(
                        KEY_HEADER_NAME,
                        // Throws IllegalStateException if a tokenKey is passed for which we don't have a token
                        checkNotNull(appEnvironmentComponent.getOption(tokenKey)) { messageGenerator(tokenKey) }
                    )
                    .build()
            }
        }

        return chain.proceed(request)
    }
}
