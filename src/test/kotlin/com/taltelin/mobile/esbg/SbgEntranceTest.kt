/*
 * Drives the scan-bag-go entrance view model against an in-memory Room database, the app's shared
 * preferences and the back end started by BackEndStandIn, and asserts the states it emits. Each
 * property builds one collaborator and hands it on. The Retrofit client feeds the product,
 * validation, modality and store services. The same session, caches, profile repository and LAF
 * selectors go to both SbgBagManager and SbgEntranceViewModel, so a value written through one is
 * read through the other. Each test first sets the store through modality preferences and may save
 * a profile. It then calls the view model through next, which waits for a newly emitted state.
 */
package com.taltelin.mobile.esbg

import android.app.Application
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import com.google.gson.JsonParser
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.validation.ProductValidationApi
import com.taltelin.mobile.commons.validation.ProductValidationManager
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel.SbgEntranceState
import com.taltelin.mobile.esbg.model.data.SBGProductConverter
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository
import com.taltelin.mobile.esbg.repository.LoadExceptionsCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.LoadProductCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.ProductCacheRepository
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.room.EsbgDatabase
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.api.ModalityApi
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityConverter
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCatalogModule
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entering scan-bag-go: the shopper confirms the store, accepts the terms, needs a loyalty card,
 * is told when the store has it closed or runs the lite version, and a new store starts a new bag.
 */
@RunWith(RobolectricTestRunner::class)
class SbgEntranceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started as the instance is built. JUnit makes a new instance for each test, so every test
     * gets its own back end and database, and close() shuts both.
     */
    private val backEnd = BackEndStandIn.start()
    private val retrofit = Retrofit.Builder()
        .baseUrl(backEnd.baseUrl())
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    /**
     * allowMainThreadQueries lets the repositories' DAO calls run on the test's own thread, which
     * under Robolectric is the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, EsbgDatabase::class.java).allowMainThreadQueries().build()
    private val bag = ShoppingBagRepository(db.bagItemDAO())
    private val preferences = SharedPreferencesManager(app)
    private val prefsParser = ModalityPrefsParser(preferences)
    private val lafSelectors = LAFSelectors(prefsParser)
    private val configuration = ConfigurationClient()
    /**
     * Claims a signed-in user that has no TaltelinUser object: isAuthenticated answers true while
     * getUser answers null. The profile repository is built on this.
     */
    private val signedIn = object : TaltelinUserManagerComponent {
        override fun getUser(): TaltelinUser? = null
        override fun isAuthenticated() = true
        override fun onCreate(taltelinContext: TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: TaltelinContext?) = Unit
        override fun getComponentDependencies() = emptyList<Class<TaltelinUserManagerComponent>>()
    }
    private val profiles = CustomerProfileRepository(preferences, signedIn)
    /**
     * Holds the session flags (store confirmed, terms shown) and the shopping session id. Tests
     * set the flags directly to skip the first entrance steps.
     */
    private val session = SbgCurrentSessionPreferences(preferences, configuration)
    private val productCache = ProductCacheRepository(db.productCacheDAO(), LoadProductCacheFromFileUseCase(app))
    private val exceptionsCache = ExceptionsCacheRepository(db.exceptionsCacheDAO(), LoadExceptionsCacheFromFileUseCase(app))
    /**
     * Built on the same bag repository and session that the entrance gets, so getBagItemCount in
     * the last test counts the rows the test inserted through bag.
     */
    private val bagManager = SbgBagManager(
        Banners.FRYS,
        EnrichedProductFetcher(EnrichedProductCatalogModule().providesProductCatalogApi(retrofit), BaseInclusionsAdapter()),
        bag,
        SBGProductConverter(productCache, app, exceptionsCache, lafSelectors),
        session,
        NetworkMonitor(app),
        configuration,
        app.getSystemService(AccessibilityManager::class.java),
        ProductValidationManager(retrofit.create(ProductValidationApi::class.java)),
        profiles,
        lafSelectors
    )

    /**
     * Builds a java.lang.reflect.Proxy for interface T. Every method that returns a primitive
     * boolean answers false, and every other method answers null, so collaborators the tests never
     * drive can be passed in. A boxed Boolean return type does not equal javaPrimitiveType, so it
     * also gets null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /**
     * Only the modality manager's configuration and store manager components and the banner
     * analytics are no-op proxies. Everything else is built from the shared objects above, and the
     * modality manager gets an empty set as its last argument.
     */
    private val entrance = SbgEntranceViewModel(
        session,
        UserModalityManager(
            ModalityProvider(
                ModalityService(retrofit.create(ModalityApi::class.java), ModalityConverter()),
                preferences, prefsParser, ModalityRepository(app)
            ),
            none<ConfigurationComponent>(), none<StoreManagerComponent>(), ProcessLifecycleOwner.get(), emptySet()
        ),
        configuration,
        StoreConfigurationManager(retrofit.create(StoreLocatorService::class.java)),
        productCache,
        exceptionsCache,
        profiles,
        none<BannerAnalytics>(),
        InStoreSwitcher(InStoreComponentUtils(), lafSelectors, configuration),
        bagManager,
        prefsParser,
        lafSelectors
    )

    /**
     * Holds every state the view model posts, in order. next() compares its size before and after
     * an action.
     */
    private val states = mutableListOf<SbgEntranceState>()

    init {
        // observeForever needs no lifecycle owner, so every emission is kept for the whole test.
        entrance.sbgEntranceLiveData.observeForever { states += it }
    }

    @After
    fun close() {
        db.close()
        backEnd.stop()
    }

    /** The shopper is in the store [divStore], e.g. "66000123". */
    private fun shopIn(divStore: String) = prefsParser.setModalityPrefsObject(
        JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"m1"},
            "modalities":[{"id":"m1","modalityType":"IN_STORE","fallbackFulfillment":"$divStore","destination":{"locationId":"$divStore"}}]}}}"""
        ).asJsonObject
    )

    private fun withLoyaltyCard() = profiles.saveActiveProfile(
        CustomerProfile("p1", CustomerProfileEntity("{p1}", "Sam", "Shopper", null, null, null, "49000012345", "660", "00123", true))
    )

    /** Runs [action] and answers the state the entrance then shows. */
    private fun next(action: () -> Unit): SbgEntranceState {
        // Counting before the action means only states emitted by the action or after it count as
        // its answer.
        val before = states.size
        action()
        // Polls for at most 10 seconds, sleeping 20 ms between checks. Each round idles the main
        // looper so that values posted to it are delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (states.size == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If no new state arrived before the deadline, this returns the previous state. If the
        // list is still empty, last() throws NoSuchElementException.
        return states.last()
    }

    @Test
    fun theShopperConfirmsTheStoreAndAcceptsTheTermsBeforeScanBagGoOpens() {
        shopIn("66000123")
        withLoyaltyCard()

        // A fresh session first asks the shopper to confirm the store. After the confirmation and
        // the accepted terms are kept, a second check goes straight to LaunchSbg.
        assertTrue(next { entrance.checkStartSbg() } is SbgEntranceState.ConfirmStore)
        assertEquals(SbgEntranceState.ShowTermsAndConditions, next { entrance.onConfirmingStore() })
        assertEquals(SbgEntranceState.LaunchSbg, next { entrance.onAcceptTermsAndConditions() })
        assertEquals(SbgEntranceState.LaunchSbg, next { entrance.checkStartSbg() })
    }

    @Test
    fun aShopperWithoutALoyaltyCardIsSentToRegister() {
        shopIn("66000123")
        // This first check runs only for its effects before the flags are set, and its state is
        // not asserted. Setting both session flags then takes the place of the store confirmation
        // and the accepted terms.
        next { entrance.checkStartSbg() }
        session.hasStoreBeenConfirmed = true
        session.isTermsAndConditionsShown = true

        // Without withLoyaltyCard no active profile is saved, and the check stops at
        // LoyaltyRegistration.
        assertEquals(SbgEntranceState.LoyaltyRegistration, next { entrance.checkStartSbg() })
    }

    @Test
    fun aStoreWithScanBagGoClosedSaysWhy() {
        // The back end marks store "660/00123" as FULL with this message. That key holds the
        // digits of "66000123" split after the third. SbgIsClosed must carry the message
        // unchanged.
        backEnd.setEsbgStore("660/00123", "FULL", "Scan, Bag, Go is closed for inventory today.")
        shopIn("66000123")
        withLoyaltyCard()
        next { entrance.checkStartSbg() }
        session.hasStoreBeenConfirmed = true
        session.isTermsAndConditionsShown = true

        val closed = next { entrance.checkStartSbg() } as SbgEntranceState.SbgIsClosed
        assertEquals("Scan, Bag, Go is closed for inventory today.", closed.message)
    }

    @Test
    fun aLiteStoreWarnsOnceBeforeOpening() {
        // For store "66000001", the first check after the flags shows the lite modal, and the
        // second check launches.
        shopIn("66000001")
        withLoyaltyCard()
        next { entrance.checkStartSbg() }
        session.hasStoreBeenConfirmed = true
        session.isTermsAndConditionsShown = true

        assertEquals(SbgEntranceState.SbgLiteModal, next { entrance.checkStartSbg() })
        assertEquals(SbgEntranceState.LaunchSbg, next { entrance.checkStartSbg() })
    }

    @Test
    fun enteringAnotherStoreStartsANewBag() = runBlocking {
        shopIn("66000123")
        entrance.checkSbgSession()
        val firstSession = session.shoppingSessionId
        // The item's storeNumber is read from the preferences shopIn just wrote, so the item
        // belongs to the current store.
        bag.insert(SbgBagItem("a", "a", "0001111041600", timeAdded = System.currentTimeMillis(), storeNumber = lafSelectors.storeNumber()))
        // A second check in the same store keeps both the session id and the one item.
        entrance.checkSbgSession()
        assertEquals(firstSession, session.shoppingSessionId)
        assertEquals(1, bagManager.getBagItemCount())

        // Moving to another store makes checkSbgSession start a new session id and leave the bag
        // empty.
        shopIn("66000001")
        entrance.checkSbgSession()

        assertNotEquals(firstSession, session.shoppingSessionId)
        assertEquals(0, bagManager.getBagItemCount())
    }
}
