/*
 * Requests carrying a LogOutExclusion marker header have it stripped and get their response back
 * with no checks. For all other requests, a 401 response while the user manager reports the user
 * as authenticated sends a local broadcast with UNAUTHORIZED_USER set to true. The response is
 * returned in both cases.
 */
package com.taltelin.mobile.http

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Roughly indicates a user has not authenticated.  If the request
 * was made with an auth token, then a 401 response implies the oauth
 * token is no longer valid.
 */
class AuthenticationFailedInterceptor
@Inject
constructor(private val context: Context, private val taltelinUserManagerComponent: TaltelinUserManagerComponent) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val mutatedRequest = chain.request().newBuilder()
        // Only the header's presence matters; any value counts.
        if (chain.request().header("LogOutExclusion") != null) {
            mutatedRequest.removeHeader("LogOutExclusion")
            return chain.proceed(mutatedRequest.build())
        } else {
            val response = chain.proceed(mutatedRequest.build())
            // isAuthenticated is read after the response arrives, so a 401 for a signed-out user
            // sends no broadcast.
            if (taltelinUserManagerComponent.isAuthenticated && response.code() == 401) {
                val broadCastIntent =
                    Intent("com.taltelin.mobile.service.AuthorizationInterruptionResponder.ACTION_AUTHENTICATION")
                broadCastIntent.putExtra("UNAUTHORIZED_USER", true)
                // A local broadcast reaches only receivers registered in this app's process.
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadCastIntent)
            }
            return response
        }
    }
}
