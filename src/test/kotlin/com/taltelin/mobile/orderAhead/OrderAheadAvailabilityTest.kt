package com.taltelin.mobile.orderAhead

import android.os.Looper
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.configuration.BootstrapKey
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.configuration.FeatureToggleKey
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.navigation.NavigationItemsModule
import com.taltelin.mobile.navigation.OrderAheadVisibilityPolicy
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponentImpl
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.StoreRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter
import com.taltelin.mobile.util.BootstrapNotifier.STATUS
import com.taltelin.mobile.util.BootstrapNotifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The drawer's Order Ahead entry follows the availability manager: after a bootstrap refresh it
 * asks the Order Ahead service (the back-end stand-in) about the shopper's store, and the entry
 * shows only while the OrderAhead feature is on and that store takes Order Ahead orders.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAheadAvailabilityTest {

    /** Configuration holding the enabled bootstrap features. */
    private class Configuration : ConfigurationComponent {
        /**
         * Tests switch bootstrap features on and off by editing this set; only the
         * bootstrap-feature checks read it, while every feature toggle here reports off and every
         * value is null.
         */
        val enabledFeatures = mutableSetOf<String>()
        override fun isFeatureToggleEnabled(key: String) = false
        override fun isFeatureToggleEnabled(key: FeatureToggleKey) = false
        override fun getFeatureToggleValue(key: String): String? = null
        override fun getFeatureToggleValue(key: FeatureToggleKey): String? = null
        override fun getBootstrapFeatureValue(key: String): String? = null
        override fun getBootstrapFeatureValue(key: BootstrapKey): String? = null
        override fun isBootstrapFeatureEnabled(key: String) = key in enabledFeatures
        /**
         * The typed overload looks up the key's bootstrapKey through the string overload, so both
         * read the same set.
         */
        override fun isBootstrapFeatureEnabled(key: BootstrapKey) = isBootstrapFeatureEnabled(key.bootstrapKey)
        override fun onCreate(taltelinContext: TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: TaltelinContext?) = Unit
        override fun getComponentDependencies() = emptyList<Class<ConfigurationComponent>>()
    }

    private lateinit var backEnd: BackEndStandIn
    private val configuration = Configuration()
    /**
     * The parser and the selectors share the application's preferences, so what shopAt writes is
     * the store the manager later reads.
     */
    private val prefsParser = ModalityPrefsParser(SharedPreferencesManager(RuntimeEnvironment.getApplication()))
    private val lafSelectors = LAFSelectors(prefsParser)
    private lateinit var manager: OrderAheadAvailabilityManager
    private lateinit var policy: OrderAheadVisibilityPolicy
    /**
     * Counts every value the availability live data emits; refresh compares it with its value from
     * before the call.
     */
    private var updates = 0

    @Before
    fun setUp() {
        backEnd = BackEndStandIn.start()
        val service = Retrofit.Builder()
            .baseUrl(backEnd.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(EmptyStringToNullAdapter).build()))
            .build()
            .create(OrderAheadService::class.java)
        // The same component instance goes to both the repository and the manager, so they share
        // whatever state it holds.
        val component = OrderAheadComponentImpl()
        val repository = StoreRepositoryImpl(service, component, OrderAheadDataMapper(lafSelectors))
        manager = OrderAheadAvailabilityManager(lafSelectors, Toggles(configuration), repository, BootstrapNotifier(), component)
        // observeForever needs no lifecycle owner, so every emission for the rest of the test
        // bumps the counter that refresh waits on.
        manager.availabilityUpdateLiveData.observeForever { updates++ }
        policy = OrderAheadVisibilityPolicy(manager)
        // Added after the manager is built; the first test shows that visibility reads this set
        // live, because removing the feature hides the entry with no refresh.
        configuration.enabledFeatures += "OrderAhead"
    }

    @After
    fun stopBackEnd() = backEnd.stop()

    /** The shopper's store is [divStore], e.g. "66000001", for delivery. */
    private fun shopAt(divStore: String) = prefsParser.setModalityPrefsObject(
        JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"DELIVERY","primaryModality":{"DELIVERY":"m1"},
            "modalities":[{"id":"m1","modalityType":"DELIVERY","fallbackFulfillment":"$divStore"}]}}}"""
        ).asJsonObject
    )

    /** Refreshes with [status] and waits for the manager's update. */
    private fun refresh(status: STATUS) {
        val before = updates
        manager.onBootstrapRefresh(status)
        // Polls for up to 30 s, sleeping 20 ms and idling the main looper on each turn so posted
        // work, including the live data's dispatch, can run; it stops as soon as the counter
        // moves.
        val deadline = System.currentTimeMillis() + 30_000
        while (updates == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A timeout fails here, so a test never goes on to assert against the visibility left by
        // an earlier refresh.
        assertTrue("no availability update", updates > before)
    }

    @Test
    fun entryShowsForAnOrderAheadStoreAndHidesWithTheFeatureOff() {
        shopAt("66000001")
        // Confirms that the preferences JSON reached the selectors before the refresh depends on
        // it.
        assertEquals("66000001", lafSelectors.storeId().toString())
        refresh(STATUS.SUCCESS)
        // After a successful refresh for store 66000001, the manager holds division "660".
        assertEquals("660", manager.divisionCode)
        assertTrue(policy.visible)

        configuration.enabledFeatures -= "OrderAhead"
        assertFalse(policy.visible)
        refresh(STATUS.SUCCESS)
        // With the feature off, a later successful refresh clears the division instead of keeping
        // the previous one.
        assertNull(manager.divisionCode)
    }

    @Test
    fun entryHidesForAStoreWithoutOrderAheadAndAfterAFailedBootstrap() {
        shopAt("66000002")
        refresh(STATUS.SUCCESS)
        assertFalse(policy.visible)

        backEnd.setOrderAhead("660/00002", true)
        refresh(STATUS.SUCCESS)
        assertTrue(policy.visible)

        refresh(STATUS.FAILURE)
        assertFalse(policy.visible)
    }

    @Test
    fun drawerEntryShowsOnceAvailableAndStartsOrderAhead() {
        val app = RuntimeEnvironment.getApplication()
        // The entry is built on the same policy, so its visibility follows the refreshes below.
        val entry = NavigationItemsModule().provideOrderHead(policy, NewTaskLaunchStrategyFactory(app, SelectedNavigationItem()))
        assertEquals("TaltelinFresh", entry.id)
        shopAt("66000001")
        // Before any refresh the entry is hidden, even with the feature on and a store set.
        assertFalse(entry.visible)
        refresh(STATUS.SUCCESS)
        assertTrue(entry.visible)

        entry.launch()
        // Robolectric records the started intent instead of starting it; its component names the
        // activity the entry opens.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OrderAheadActivity::class.java.name, intent.component!!.className)
    }
}
