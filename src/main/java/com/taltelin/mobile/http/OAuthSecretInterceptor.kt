package com.taltelin.mobile.http

import com.taltelin.mobile.user.impl.credentials.NewOAuthSecretCredentials
import com.taltelin.mobile.user.impl.credentials.OAuthSecretCredentials
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor responsible for adding the OAuth secret to specific requests made to the server.
 */
class OAuthSecretInterceptor @Inject constructor(
    private val oAuthSecretCredentials: OAuthSecretCredentials,
    private val newOAuthSecretCredentials: NewOAuthSecretCredentials
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Builder starts as a copy of the incoming request, so requests without a matching marker
        // pass through unchanged.
        var requestBuilder = chain.request().newBuilder()
            val request = chain.request()

        // The Authorization header here carries a marker value rather than a credential; only the
        // two exact marker strings trigger substitution, and a missing header matches neither.
        when (request.header("Authorization")) {
            /**
             * include OAuth secret for password grant token exchange requests
             */
            GET_OAUTH_PASSWORD_GRANT_TOKEN -> {
                requestBuilder = addOAuthSecretForPasswordGrant(requestBuilder)
            }

            // include OAuth secret for auth code grant token exchange requests
            GET_OAUTH_AUTH_CODE_TOKEN -> {
                requestBuilder = addOAuthSecretForAuthCodeGrant(requestBuilder)
            }
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * add the password grant header to OAuth token exchange requests
     */
    private fun addOAuthSecretForPasswordGrant(builder: Request.Builder): Request.Builder {
        // The marker must be removed first, because addHeader appends, and the request would
        // otherwise carry both the marker and the real Authorization value.
        builder.removeHeader(
            "Authorization"
        )

        // Every header from the credentials is appended, so a key repeated across entries or
        // already on the request ends up sent more than once.
        for (entry in oAuthSecretCredentials.headers.entries) {
            builder.addHeader(entry.key, entry.value)
        }

        return builder
    }

    /**
     * add the authorization code grant header to OAuth token exchange requests
     */
    private fun addOAuthSecretForAuthCodeGrant(builder: Request.Builder): Request.Builder {
        // Same ordering as the password grant: drop the marker before appending the credential
        // headers.
        builder.removeHeader(
            "Authorization"
        )
        for (entry in newOAuthSecretCredentials.headers.entries) {
            builder.addHeader(entry.key, entry.value)
        }

        return builder
    }

    private companion object {
        /**
         * Marker values callers put in the Authorization header; they are matched exactly, case
         * included.
         */
        private const val GET_OAUTH_PASSWORD_GRANT_TOKEN = "GetOAuthTokenRequestPasswordGrant"
        private const val GET_OAUTH_AUTH_CODE_TOKEN = "GetOAuthTokenRequestAuthCodeGrant"
    }
}
