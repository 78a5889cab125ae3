/*
 * Runs each interceptor under test inside a real OkHttp client whose last interceptor, built by
 * network, answers without opening a socket and appends every request it receives to sent. Each
 * test can then check two things: what the interceptor hands back to the caller or its callbacks,
 * and the exact request that reached the end of the chain after all rewriting. JUnit builds a new
 * test instance for each test, so sent starts empty every time, and tests index it in call order.
 */
package com.taltelin.mobile.http

import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.ExperimentStatus
import com.taltelin.mobile.abacus.configuration.ToggleSystem
import com.taltelin.mobile.abacus.configuration.logger.ConsoleLogger
import com.taltelin.mobile.abacus.configuration.repo.SharedPreferencesRepo
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.configuration.FeatureToggleKey
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.http.error.ErrorInterceptorCallback
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.domain.UserScopeIds
import com.taltelin.mobile.user.impl.credentials.NewOAuthSecretCredentials
import com.taltelin.mobile.user.impl.credentials.OAuthSecretCredentials
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.TimeZone
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's interceptors in real OkHttp chains, ending in a stand-in for the network. */
@RunWith(RobolectricTestRunner::class)
class HttpInterceptorsTest {

    /**
     * Filled in call order by network, so sent[0] is the first request that got through; a call
     * that an interceptor stops before proceeding leaves no entry.
     */
    private val sent = mutableListOf<Request>()

    /** Answers with [code] and records what reached the network. */
    private fun network(code: Int = 200, failure: IOException? = null) = Interceptor { chain ->
        sent += chain.request()
        // The request is recorded before the throw, so a failing call still leaves its request in
        // sent; the IOException then travels back up through every interceptor added before this
        // one.
        failure?.let { throw it }
        // The fixed X-Correlation-Id on the answer is the value the 503 test expects in its
        // report, because that request carries no correlation id of its own.
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("answer")
            .header("X-Correlation-Id", "corr-1")
            .body(ResponseBody.create(MediaType.parse("text/plain"), ""))
            .build()
    }

    /**
     * Interceptors run in the order given, so the one under test must come before network, which
     * ends the chain by answering instead of calling proceed; each call builds a new client.
     */
    private fun call(vararg interceptors: Interceptor, request: Request): Response {
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        return client.newCall(request).execute()
    }

    /**
     * Returns an unbuilt builder so each test can add headers before build(); the default URL is
     * the one the error reports are compared against.
     */
    private fun get(url: String = "https://api.example.test/cart/v1/items") = Request.Builder().url(url)

    /**
     * Flattens each report into [code, url, correlation id, throwable] so a whole history compares
     * in one assertEquals; code is null when no answer came back.
     */
    private class RecordingCallback : ErrorInterceptorCallback {
        val errors = mutableListOf<List<Any?>>()
        override fun onHttpError(code: Int?, requestUri: HttpUrl, correlationId: String, th: Throwable?) {
            errors += listOf(code, requestUri.toString(), correlationId, th)
        }
    }

    @Test
    fun errorReportingTellsEveryCallbackOfAnUnsuccessfulAnswer() {
        val first = RecordingCallback()
        val second = RecordingCallback()
        // Both callbacks are in one set, and each must get the same single report, so every
        // callback is notified, not just the first.
        call(ErrorReportingInterceptor(setOf(first, second)), network(503), request = get().build()).close()

        // 503 comes from network, the URL from get's default and corr-1 from the answer's header;
        // the throwable is null because the call itself completed.
        val expected = listOf(listOf(503, "https://api.example.test/cart/v1/items", "corr-1", null))
        assertEquals(expected, first.errors)
        assertEquals(expected, second.errors)
    }

    @Test
    fun errorReportingStaysQuietOnSuccessAndWhenTheCallOptsOut() {
        val callback = RecordingCallback()
        call(ErrorReportingInterceptor(setOf(callback)), network(200), request = get().build()).close()
        // This 500 answer would be reported if the call did not opt out, so the empty list covers
        // both the success case and the opt-out.
        call(
            ErrorReportingInterceptor(setOf(callback)), network(500),
            request = get().header("No-Error-Reporting", "true").build()
        ).close()

        assertTrue(callback.errors.isEmpty())
        // The opt-out marker is stripped before the request goes out.
        assertNull(sent.last().header("No-Error-Reporting"))
    }

    @Test
    fun errorReportingReportsAFailedRequestAndRethrowsIt() {
        val callback = RecordingCallback()
        val failure = IOException("no route")
        try {
            // Not closed, because execute throws before it returns a Response.
            call(
                ErrorReportingInterceptor(setOf(callback)), network(failure = failure),
                request = get().header("X-Correlation-Id", "corr-2").build()
            )
            fail("the failure should reach the caller")
        } catch (e: IOException) {
            // assertSame rather than equals: the caller must get the very exception the network
            // threw, not a wrapper around it.
            assertSame(failure, e)
        }
        // With no answer, the code is null and the correlation id comes from the request header
        // (corr-2).
        assertEquals(listOf(listOf(null, "https://api.example.test/cart/v1/items", "corr-2", failure)), callback.errors)
    }

    @Test
    fun modifyOrderIdIsSentOnlyWhileAnOrderIsBeingModified() {
        // Backed by the application's shared preferences; setting the key between the two calls
        // changes only the second request, so the interceptor reads the value on each call.
        val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
        val interceptor = ModifyOrderIDInterceptor(preferences)

        call(interceptor, network(), request = get().build()).close()
        preferences.setString("MODIFY_ORDER_ID", "order-42")
        call(interceptor, network(), request = get().build()).close()

        // No X-Order-Id header at all while the key is unset, rather than an empty one.
        assertNull(sent[0].header("X-Order-Id"))
        assertEquals("order-42", sent[1].header("X-Order-Id"))
    }

    @Test
    fun virtualizedServicesPrefixThePathOnlyWhileTheirToggleIsOn() {
        var virtualServicesOn = false
        // Every feature key answers with the same captured flag, so flipping virtualServicesOn
        // switches the behaviour between calls without building a new interceptor.
        val configuration = object : ConfigurationClient() {
            override fun isFeatureToggleEnabled(featureToggleKey: FeatureToggleKey) = virtualServicesOn
        }
        val interceptor = VirtualizedServiceInterceptor(configuration)

        call(interceptor, network(), request = get().build()).close()
        virtualServicesOn = true
        call(interceptor, network(), request = get().build()).close()

        assertEquals("/cart/v1/items", sent[0].url().encodedPath())
        // The original path /cart/v1/items is kept whole, with /mobiledev placed in front of it.
        assertEquals("/mobiledev/cart/v1/items", sent[1].url().encodedPath())
    }

    @Test
    fun akamaiMarkerNeverReachesTheServer() {
        // Accept is sent next to the marker to show that only the marker is dropped and other
        // headers pass through.
        call(
            AkamaiHeaderInterceptor(), network(),
            request = get().header("AkamaiBotmanHeaderRequired", "true").header("Accept", "x").build()
        ).close()

        // single() also checks that exactly one request reached the network.
        assertNull(sent.single().header("AkamaiBotmanHeaderRequired"))
        assertEquals("x", sent.single().header("Accept"))
    }

    @Test
    fun abacusHeaderListsTheRunningExperimentsWhileItsToggleIsOn() {
        val context = RuntimeEnvironment.getApplication()
        val running = Experiment(id = "exp", origin = "abacus", status = ExperimentStatus.RUNNING)
        // Knows one running experiment; getExperimentsByStatuses filters on status, so the
        // experiment is returned only when RUNNING is among the statuses asked for.
        val toggleSystem = object : ToggleSystem {
            override fun getExperiment(id: String) = running
            override fun getExperimentsByStatuses(statuses: List<ExperimentStatus>) =
                listOf(running).filter { it.status in statuses }
        }
        // The variant B saved for exp is what appears as testVersion in the header.
        val repo = SharedPreferencesRepo(context).apply { save("exp", "B") }
        val helper = AbacusHelper(context, ConsoleLogger(), Environment.TEST, "frys", repo, toggleSystem)
        // A new ConfigurationClient has the header toggle off, so the first call goes out without
        // X-AB-TEST.
        val configuration = ConfigurationClient()
        val interceptor = AbacusHeaderInterceptor(helper, Toggles(configuration))

        call(interceptor, network(), request = get().build()).close()
        // Turning on the header's toggle through the bootstrap features affects the next call on
        // the same interceptor instance.
        configuration.updateBootstrapFeatures(
            listOf(ConfigurationFeature(Toggle.AbacusHttpHeader.key, true)),
            BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
        )
        call(interceptor, network(), request = get().build()).close()

        assertNull(sent[0].header("X-AB-TEST"))
        // One JSON array entry per running experiment: origin and id come from the Experiment, the
        // version from the saved variant.
        assertEquals("""[{"testOrigin":"abacus","testID":"exp","testVersion":"B"}]""", sent[1].header("X-AB-TEST"))
    }

    /** An environment holding the given options. */
    private fun environment(vararg options: Pair<String, String>) = object : ApplicationEnvironmentComponent() {
        // Unknown keys give null; the token test's failing key relies on this.
        override fun getOption(key: String): String? = options.toMap()[key]
    }

    @Test
    fun tokenHeaderKeyIsReplacedByTheEnvironmentsTokenAndAnUnknownKeyFails() {
        // The request header carries an option name, not a token, and the interceptor puts that
        // option's value in its place.
        val interceptor = TokenHeaderInterceptor(environment("cartToken" to "t0k3n"))

        call(interceptor, network(), request = get().header("X-ApplicationAuthorizationToken", "cartToken").build()).close()
        assertEquals("t0k3n", sent.single().header("X-ApplicationAuthorizationToken"))

        // With no option named nope, the interceptor throws IllegalStateException, which reaches
        // the caller of execute.
        assertThrows(IllegalStateException::class.java) {
            call(interceptor, network(), request = get().header("X-ApplicationAuthorizationToken", "nope").build())
        }
        // Still one request: the failing call was stopped before it reached network.
        assertEquals(1, sent.size)
    }

    @Test
    fun oauthMarkersAreReplacedByTheirClientsCredentials() {
        val environment = environment(
            "OAuthClientId" to "app", "OAuthClientSecret" to "s1",
            "NewOAuthClientId" to "new-app", "NewOAuthClientSecret" to "s2"
        )
        // The password-grant marker selects the first credentials and the auth-code marker the new
        // ones.
        val interceptor = OAuthSecretInterceptor(OAuthSecretCredentials(environment), NewOAuthSecretCredentials(environment))
        fun exchange(marker: String) =
            call(interceptor, network(), request = get().header("Authorization", marker).build()).close()

        exchange("GetOAuthTokenRequestPasswordGrant")
        exchange("GetOAuthTokenRequestAuthCodeGrant")
        exchange("Bearer abc")

        // headers() lists every Authorization value, so a single value per request shows the
        // marker was replaced rather than joined by a second header; an ordinary bearer value
        // passes unchanged.
        assertEquals(
            listOf(listOf(okhttp3.Credentials.basic("app", "s1")), listOf(okhttp3.Credentials.basic("new-app", "s2")), listOf("Bearer abc")),
            sent.map { it.headers("Authorization") }
        )
    }

    @Test
    fun commonHeadersGoOnEveryRequestWithAFreshCorrelationIdAndTheScopesThatExist() {
        val context = RuntimeEnvironment.getApplication()
        // The dynamic proxy answers only getBannerKey and returns null for every other method; the
        // tenant header below is that key in lower case.
        val banner = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaltelinBanner::class.java)) { _, method, _ ->
            if (method.name == "getBannerKey") "FRYS" else null
        } as TaltelinBanner
        val scopeIds = UserScopeIds()
        // The last argument is the User-Agent the interceptor sends in place of the caller's own
        // value.
        val interceptor = CommonHeaderInterceptor(scopeIds, context, banner, "TaltelinApp/1.0")

        call(interceptor, network(), request = get().header("User-Agent", "caller").build()).close()
        // Login-Scope appears only on the second request, so the interceptor reads scopeIds on
        // each request.
        scopeIds.userLoginGuid = "login-1"
        call(interceptor, network(), request = get().build()).close()

        // Destructuring takes the two requests in call order.
        val (first, second) = sent
        assertEquals("TaltelinApp/1.0", first.header("User-Agent"))
        assertEquals(LayoutTypeSpecifications.deviceType(context), first.header("X-Device-Type"))
        assertEquals("en-US", first.header("Accept-Language"))
        assertEquals("frys", first.header("X-Taltelin-Tenant"))
        // Compared with the JVM's default zone rather than a fixed id, so the test holds on any
        // machine.
        assertEquals(TimeZone.getDefault().id, first.header("User-Time-Zone"))
        assertEquals("MOBILE;ANDROID", first.header("X-Taltelin-Channel"))
        assertEquals(scopeIds.userSessionGuid, first.header("App-Session-Scope"))
        // Login-Scope is left out entirely while no login GUID exists, rather than sent empty.
        assertNull(first.header("Login-Scope"))
        assertEquals("login-1", second.header("Login-Scope"))
        assertTrue(first.header("X-Correlation-Id")!!.isNotEmpty())
        // The correlation ids differ between the two calls, so a new one is made per request, not
        // once per interceptor.
        assertTrue(first.header("X-Correlation-Id") != second.header("X-Correlation-Id"))
    }
}
