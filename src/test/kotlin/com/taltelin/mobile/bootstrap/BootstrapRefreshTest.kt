/*
 * Exercises the bootstrap feature refresh, and the intent service that runs it, against a local
 * back end started by BackEndStandIn under Robolectric. Before each test a fresh back end starts,
 * the app's base-URL system property is pointed at it, and the bootstrap feature cache is emptied.
 * As a result, cached features come only from that test's own calls. The refresh helper builds a
 * BootstrapServiceRepository over a Retrofit client for that back end and runs BootstrapRefresh to
 * completion. It then idles the main looper so the notifier's posts land. Assertions then read the
 * returned result, the shared BootstrapFeatureCache, the configuration client and the notifier's
 * live data.
 */
package com.taltelin.mobile.bootstrap

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.Build
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.http.ErrorConverter
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.BootstrapNotifier.AuthenticationState
import com.taltelin.mobile.util.BootstrapNotifier.BootstrapCallStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The bootstrap refresh and service against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BootstrapRefreshTest {

    /**
     * Replaced before every test, so no server state carries from one test to the next.
     */
    private lateinit var backEnd: BackEndStandIn
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val taltelinContext get() = app.taltelinContext
    /**
     * The cast ties the test to the default implementation: if the app registers another one,
     * every use throws ClassCastException.
     */
    private val users get() = taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
    private val configuration get() = taltelinContext.getComponent(ConfigurationClient::class.java)
    /**
     * A notifier owned by this test, not the app's: refresh passes it to BootstrapRefresh, and the
     * failure test sets it on the service by hand, so only those calls post to it.
     */
    private val notifier = BootstrapNotifier()

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // stopBackEnd clears this property again, so no later test reaches a stopped server
        // through it.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        // Without this, features cached by an earlier test or by app start would satisfy the
        // assertions on cachedFeatures.
        BootstrapFeatureCache.getInstance().clearCache(taltelinContext)
    }

    @After
    fun stopBackEnd() {
        // The property is cleared before the server stops, so the base URL never points at a
        // stopped back end while it is still set.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    /**
     * A null storeId asks for banner-level features with no store, and the banner defaults to
     * FRYS. A new Retrofit client and repository are built on every call, so a stopped back end is
     * seen at once.
     */
    private fun refresh(storeId: StoreId? = null, banner: TaltelinBanner = Banners.FRYS): BootstrapResult {
        val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl()).addConverterFactory(MoshiConverterFactory.create()).build()
        val repository = BootstrapServiceRepository(
            retrofit.create(BootstrapService::class.java), ErrorConverter(app), app, taltelinContext, banner,
            configuration, users, LAFSelectors(ModalityPrefsParser(taltelinContext.preferencesManager)), Build()
        )
        // runBlocking makes the suspending refresh finish before the looper is idled and the
        // result returned.
        val result = runBlocking { BootstrapRefresh(app, repository, notifier, users).refresh(storeId) }
        // Runs work posted to the main looper, such as live-data updates, so the notifier's value
        // is current when the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    /**
     * The !! fails the test with a NullPointerException when nothing was cached. If a feature id
     * appears twice, associate keeps the last entry.
     */
    private fun cachedFeatures() = BootstrapFeatureCache.getInstance().getCachedData(taltelinContext)!!
        .features.associate { it.featureId to it.isEnabled }

    @Test
    fun refreshKeepsTheStoresFeaturesAndTellsWhetherTheUserIsSignedIn() {
        // Signed in and with a store, the back end turns HomeDelivery off. Signed out and with no
        // store, the banner-level answer turns it on. Both the cache and the configuration client
        // must follow each refresh.
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("abc", null)))
        refresh(StoreId("660", "00123"))
        assertEquals(false, cachedFeatures()["HomeDelivery"])
        assertFalse(configuration.isBootstrapFeatureEnabled("HomeDelivery"))
        assertEquals(AuthenticationState.Authenticated, (notifier.bootstrapLiveData.value as BootstrapCallStatus.Success).authState)

        users.updateUser(null)
        refresh()
        assertEquals(true, cachedFeatures()["HomeDelivery"])
        assertTrue(configuration.isBootstrapFeatureEnabled("HomeDelivery"))
        assertEquals(AuthenticationState.Unauthenticated, (notifier.bootstrapLiveData.value as BootstrapCallStatus.Success).authState)
        // With no minimum version set on the back end, the stored flag says the version is
        // supported.
        assertFalse(BootstrapFeaturesResponse.isNotSupportedVersion(taltelinContext))
    }

    @Test
    fun aFailedRefreshKeepsTheCacheAndSaysWhy() {
        refresh()
        // A banner the back end does not know is answered with HTTP 404 and the generic failure
        // message. The cache filled by the first refresh stays.
        val refused = refresh(banner = Banners.UNKNOWN).exception!!
        assertEquals(404, refused.code)
        assertEquals(app.getString(R.string.service_error_failed), refused.messageToDisplay)

        backEnd.stop()
        // With the server down, no HTTP code exists, so code is null and the unreachable message
        // is chosen instead.
        val unreachable = refresh().exception!!
        assertNull(unreachable.code)
        assertEquals(app.getString(R.string.service_error_unreachable), unreachable.messageToDisplay)
        assertSame(BootstrapCallStatus.Failure, notifier.bootstrapLiveData.value)
        // Pickup is still on from the first successful refresh, so neither failure emptied the
        // cache.
        assertEquals(true, cachedFeatures()["Pickup"])
    }

    @Test
    fun anAppVersionOlderThanTheServicesMinimumIsUnsupported() {
        // A minimum above this build's version leads refresh to flag the context as unsupported.
        backEnd.setMinimumAppVersion("33.3")
        refresh()
        assertTrue(BootstrapFeaturesResponse.isNotSupportedVersion(taltelinContext))
    }

    @Test
    fun theInjectedServiceAnswersFromTheBackEndOrAValidCache() {
        val answers = mutableListOf<Bundle>()
        // Collects each reply's data bundle as the service's messages reach the main looper.
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: android.os.Message) {
                answers += msg.data
            }
        }
        fun run(intent: android.content.Intent) {
            // handleIntent runs the service's work synchronously on the test thread. The looper
            // idle that follows delivers the reply message to the handler.
            Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java, intent).create().handleIntent()
            shadowOf(Looper.getMainLooper()).idle()
        }

        run(BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, handler))
        backEnd.setFeature("frys", null, "Pickup", false)
        // Pickup was turned off on the back end, but this intent answers from the still-valid
        // cache, so Pickup stays on. Only the next no-cache intent fetches the change.
        run(BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(app, handler))
        assertEquals(true, cachedFeatures()["Pickup"])
        run(BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, handler))
        assertEquals(false, cachedFeatures()["Pickup"])

        // One reply per intent, three in all, each carrying the cache and no error text.
        assertEquals(3, answers.size)
        answers.forEach {
            assertNull(it.getString("ERROR"))
            assertNotNull(it.getParcelable<BootstrapFeatureCache>("EXTRA_BUNDLE_BOOTSTRAP_CACHE_KEY"))
        }
    }

    @Test
    fun theServiceTellsAFailedRequestAsAFailure() {
        backEnd.stop()
        val service = Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, null)).create()
        // The notifier is set after create and before handleIntent, so the failure is posted to
        // the test's notifier. The null handler means no reply message is sent.
        service.get().bootstrapNotifier = notifier
        service.handleIntent()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(BootstrapCallStatus.Failure, notifier.bootstrapLiveData.value)
    }

    @Test
    fun theAppsStartBringsTheBannersFeaturesIn() {
        backEnd.setFeature("frys", null, "Pickup", false)
        // App start queued this service start without running it. Pickup is turned off before the
        // service is run by hand, so a cached false shows the service fetched from the back end.
        val started = shadowOf(app).nextStartedService
        assertEquals(BootstrapFeaturesIntentService::class.java.name, started.component!!.className)
        Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java, started).create().handleIntent()
        assertEquals(false, cachedFeatures()["Pickup"])
    }
}
