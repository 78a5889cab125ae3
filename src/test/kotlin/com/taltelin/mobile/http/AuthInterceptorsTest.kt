/*
 * Runs AuthorizationInterceptor and AuthenticationFailedInterceptor in real OkHttp clients whose
 * last interceptor answers in place of a server and records each request it receives. A
 * DefaultUserManagerComponent supplies the user, and the tests change it between calls to show how
 * the Authorization header and the 401 broadcast follow the user. Each test then reads the
 * recorded requests in call order.
 */
package com.taltelin.mobile.http

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The authorization and authentication-failure interceptors in real OkHttp chains. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorsTest {

    private val sent = mutableListOf<Request>()
    private val users = DefaultUserManagerComponent()

    /**
     * It never proceeds down the chain, so no network is used, and the recorded request is what a
     * server would have received.
     */
    private fun network(code: Int = 200) = Interceptor { chain ->
        sent += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
            .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build()
    }

    /**
     * Interceptors run in the order they are added, so the one under test sees the request first;
     * each response is closed once returned.
     */
    private fun call(interceptor: Interceptor, request: Request, code: Int = 200): Response =
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(network(code)).build()
            .newCall(request).execute().also { it.close() }

    private fun get(vararg headers: Pair<String, String>) = Request.Builder().url("https://api.example.test/profile")
        .apply { headers.forEach { (name, value) -> header(name, value) } }.build()

    private fun signIn(token: String) = users.updateUser(TaltelinUser(TaltelinUser.Credentials(token, "refresh")))

    @Test
    fun signedInCallsCarryTheUsersBearerTokenInPlaceOfAnyOther() {
        val interceptor = AuthorizationInterceptor(users, OAuthServiceManager(users))
        call(interceptor, get())
        signIn("abc")
        call(interceptor, get())
        call(interceptor, get("Authorization" to "No-Authorization"))
        signIn("")
        call(interceptor, get())

        // Worked: with no user there is no header; token abc gives "Bearer abc", even in place of
        // a No-Authorization header; an empty token gives no header again.
        assertEquals(listOf(null, "Bearer abc", "Bearer abc", null), sent.map { it.header("Authorization") })
    }

    @Test
    fun markersKeepTheTokenOffAndNeverReachTheServer() {
        signIn("abc")
        val interceptor = AuthorizationInterceptor(users, OAuthServiceManager(users))
        // The BasicAuthProvided marker keeps the caller's Basic header and is itself removed
        // before sending.
        call(interceptor, get("BasicAuthProvided" to "true", "Authorization" to "Basic xyz"))
        // Never-Authorization removes the header even while a user is signed in.
        call(interceptor, get("Authorization" to "Never-Authorization"))
        users.updateUser(null)
        call(interceptor, get("Authorization" to "No-Authorization"))

        assertEquals(listOf("Basic xyz", null, null), sent.map { it.header("Authorization") })
        assertNull(sent[0].header("BasicAuthProvided"))
    }

    @Test
    fun a401ForASignedInUserIsBroadcastAndStillAnswered() {
        val context = RuntimeEnvironment.getApplication()
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        }, IntentFilter("com.taltelin.mobile.service.AuthorizationInterruptionResponder.ACTION_AUTHENTICATION"))
        val interceptor = AuthenticationFailedInterceptor(context, users)

        assertEquals(401, call(interceptor, get(), code = 401).code()) // signed out: no broadcast
        signIn("abc")
        assertEquals(403, call(interceptor, get(), code = 403).code()) // not a 401: no broadcast
        assertEquals(401, call(interceptor, get("LogOutExclusion" to "true"), code = 401).code()) // excluded
        assertEquals(401, call(interceptor, get(), code = 401).code())
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // receiver's intents are counted.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the fourth call, a signed-in 401 without exclusion, is broadcast, with
        // UNAUTHORIZED_USER set.
        assertEquals(1, received.size)
        assertTrue(received.single().getBooleanExtra("UNAUTHORIZED_USER", false))
        // sent[2] is the excluded call, and its LogOutExclusion marker was stripped before
        // sending.
        assertNull(sent[2].header("LogOutExclusion"))
    }
}
