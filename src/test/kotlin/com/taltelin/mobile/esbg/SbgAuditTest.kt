/*
 * Runs SbgAuditManager against the back end with the scan-bag-go audit feature switched on, then
 * reads the outcome back from SbgCurrentSessionPreferences. The shopper's loyalty card comes from
 * the profile saved in CustomerProfileRepository. The session is created before the check, and the
 * back end's answer depends on whether that card was flagged. The session preferences and the
 * repository share one SharedPreferencesManager, so what the manager writes is what the assertions
 * read.
 */
package com.taltelin.mobile.esbg

import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.repository.SbgAuditManager
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A scan-bag-go session asks the back end once whether an associate checks it, and remembers the answer. */
@RunWith(RobolectricTestRunner::class)
class SbgAuditTest {

    /**
     * Started when the test instance is built. JUnit builds one instance per test, so each test
     * has its own back end, which stop() ends.
     */
    private val backEnd = BackEndStandIn.start()
    private val preferencesManager = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    /**
     * Only SCAN_BAG_GO_AUDIT is switched on; the second argument supplies every possible bootstrap
     * feature to updateBootstrapFeatures.
     */
    private val configuration = ConfigurationClient().apply {
        updateBootstrapFeatures(
            listOf(ConfigurationFeature(BootstrapFeature.SCAN_BAG_GO_AUDIT.bootstrapKey, true, null)),
            BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
        )
    }
    /**
     * Reports an authenticated user while getUser returns null, so the repository sees a signed-in
     * shopper who has no credentials.
     */
    private val signedIn = object : TaltelinUserManagerComponent {
        override fun getUser(): TaltelinUser? = null
        override fun isAuthenticated() = true
        override fun onCreate(taltelinContext: TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: TaltelinContext?) = Unit
        override fun getComponentDependencies() = emptyList<Class<TaltelinUserManagerComponent>>()
    }
    private val profiles = CustomerProfileRepository(preferencesManager, signedIn)
    private val service = Retrofit.Builder()
        .baseUrl(backEnd.baseUrl())
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(StoreLocatorService::class.java)
    private val session = SbgCurrentSessionPreferences(preferencesManager, configuration)
    private val auditManager = SbgAuditManager(service, session, configuration, profiles)

    @After
    fun stop() = backEnd.stop()

    /**
     * Saves profile p1 as the active profile, with the given loyalty card number in its card
     * field; every other field stays the same across tests.
     */
    private fun signInWithCard(card: String) = profiles.saveActiveProfile(
        CustomerProfile("p1", CustomerProfileEntity("{p1}", "Sam", "Shopper", null, null, null, card, "660", "00123", true))
    )

    @Test
    fun aFlaggedShoppersSessionIsAudited() = runBlocking {
        // Flagging must happen before checkIfSessionQualifiesForAudit, because that call is where
        // the back end is asked.
        backEnd.flagForAudit("49000012345")
        signInWithCard("49000012345")
        session.createNewShoppingSession("00123")

        auditManager.checkIfSessionQualifiesForAudit()

        assertTrue(session.shouldAuditSession())
        // The back end also records the audit answer under the session's shopping session id.
        assertEquals(true, backEnd.sessionAudit(session.shoppingSessionId))
    }

    @Test
    fun anUnflaggedShoppersSessionIsNotAudited() = runBlocking {
        signInWithCard("49000099999")
        session.createNewShoppingSession("00123")

        auditManager.checkIfSessionQualifiesForAudit()

        // The check counts as applied even when the answer is no, so a negative answer is recorded
        // and not left open.
        assertTrue(session.isAnAuditCheckAppliedForTheCurrentSession())
        assertFalse(session.shouldAuditSession())
    }
}
