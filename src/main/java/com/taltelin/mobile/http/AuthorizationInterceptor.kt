/*
 * Each request gets exactly one treatment, chosen in order. With a BasicAuthProvided marker, only
 * the marker is removed and any Authorization header is kept. An Authorization value of
 * Never-Authorization is removed. No-Authorization is removed only when the user is not
 * authenticated. Everything else goes to addOauth, so an authenticated request that carries
 * No-Authorization keeps that value unless a bearer token replaces it.
 */
package com.taltelin.mobile.http

import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Analyzes the HTTP request for indications to append the oauth token
 * as an Authorization header.
 *
 * @see AuthenticationFailedInterceptor
 */
class AuthorizationInterceptor
@Inject
constructor(
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val oauthServiceManager: OAuthServiceManager
) :
        Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        var mutatedRequest = if (chain.request().header("BasicAuthProvided") != null) {
            builder.removeHeader("BasicAuthProvided")
        } else if (chain.request().header("Authorization") == "Never-Authorization") {
            builder.removeHeader("Authorization")
        } else if (!taltelinUserManagerComponent.isAuthenticated &&
            chain.request().header("Authorization") == "No-Authorization"
        ) {
            builder.removeHeader("Authorization")
        } else {
            addOauth(builder)
        }

        return chain.proceed(mutatedRequest.build())
    }

    // header() replaces any existing Authorization value instead of adding a second one.
    private fun addOauth(builder: Request.Builder): Request.Builder {
        var mutatedRequest = builder
        // Short-circuiting means token validation, which may refresh tokens, runs only for
        // authenticated users and before the request is sent.
        if (taltelinUserManagerComponent.isAuthenticated && isTokenGood()) {
            taltelinUserManagerComponent.run {
                // If the user or the credentials are null, the builder is returned unchanged.
                user?.credentials?.let { credentials ->
                    mutatedRequest =
                            builder.header("Authorization",
                                "Bearer " + credentials.accessToken
                            )
                }
            }
        }
        return mutatedRequest
    }

    private fun isTokenGood(): Boolean {
        // Any exception from validating or refreshing counts as a bad token, so the request is
        // sent without a bearer token instead of failing.
        return try {
            oauthServiceManager.validateOrRefreshTokens()
        } catch (ex: Exception) {
            false
        }
    }
}
