/*
 * Checks under Robolectric that the navigation launch strategies start the expected screen or web
 * address, or nothing at all. Most tests build a strategy, wrap it in a NavItem through item(),
 * call launch, then take the intent Robolectric recorded with nextStarted() and check its
 * component, data, flags and extras. The shared SelectedNavigationItem is what the new-task and
 * home strategies compare against: setting its id to the launched item's id before launching makes
 * them start nothing. The home tests go through homeStrategy(), which feeds in-store mode and a
 * configuration into an InStoreSwitcher.
 */
package com.taltelin.mobile.navigation

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.storefinder.FuelLocatorLauncher
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.DoNothingLaunchStrategy
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launch strategies the navigation menu's items start their screens with.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchStrategiesTest {

    /**
     * Launches go through the application context, so every started intent lands in this
     * application's Robolectric queue, which nextStarted() reads.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so an id set here in one test does not carry
     * into the next.
     */
    private val selected = SelectedNavigationItem()

    private fun item(id: String, strategy: LaunchStrategy) = NavItem(NavigationItem(id, launchStrategy = strategy))

    /**
     * Removes and returns the oldest activity intent recorded since the test began; null when
     * nothing was started.
     */
    private fun nextStarted(): Intent? = shadowOf(context).nextStartedActivity

    @Test
    fun newTaskStrategyStartsItsActivityOnANewTaskWithTheExtras() {
        // The factory is asked for Activity::class here and Activity::class.java in the next test,
        // so both overloads are covered.
        val strategy = NewTaskLaunchStrategyFactory(context, selected).get(Activity::class)
        strategy.launch(item("COUPONS", strategy), Bundle().apply { putString("from", "menu") })
        val intent = nextStarted()!!
        assertEquals(Activity::class.java.name, intent.component!!.className)
        // Starting an activity from an application context rather than an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, which is why the flag is checked; the infix and binds tighter
        // than !=, so this reads as (flags and FLAG) != 0.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals("menu", intent.getStringExtra("from"))
    }

    @Test
    fun newTaskStrategyDoesNothingForTheSelectedItem() {
        val strategy = NewTaskLaunchStrategyFactory(context, selected).get(Activity::class.java)
        selected.id = "COUPONS"
        // The launched item's id matches selected.id, so the strategy takes its skip path and the
        // queue stays empty.
        strategy.launch(item("COUPONS", strategy))
        assertNull(nextStarted())
    }

    @Test
    fun customTabStrategyOpensTheLinksAddress() {
        val strategy = CustomTabLaunchStrategy(context)
        // The link carries only a string resource id; the assertion below resolves the same
        // resource, so the test holds whatever address the resource has.
        val link = ExternalLink(NavigationItem("TERMS", launchStrategy = strategy), com.taltelin.mobile.R.string.url_terms_and_conditions)
        link.launch()
        val intent = nextStarted()!!
        assertEquals(context.getString(com.taltelin.mobile.R.string.url_terms_and_conditions), intent.dataString)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun externalAppStrategyOpensTheStorePageOfAnAppNotInstalled() {
        // No activity is registered for this package in the shadow package manager, so the
        // strategy takes its not-installed path and opens the market details page instead.
        val strategy = ExternalAppLaunchStrategyFactory(context).get("com.example.notinstalled")
        strategy.launch(item("OPTUP", strategy))
        assertEquals("market://details?id=com.example.notinstalled", nextStarted()!!.dataString)
    }

    @Test
    fun doNothingStrategyStartsNothing() {
        item("NONE", DoNothingLaunchStrategy).launch()
        assertNull(nextStarted())
    }

    @Test
    fun externalAppStrategyOpensAnInstalledApp() {
        val app = ComponentName("com.example.installed", "com.example.installed.Main")
        // Registers an activity with a MAIN/LAUNCHER filter, giving the package a launcher entry
        // point; the assertion expects the strategy to start exactly this component.
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val strategy = ExternalAppLaunchStrategyFactory(context).get("com.example.installed")
        strategy.launch(item("OPTUP", strategy))
        assertEquals(app, nextStarted()!!.component)
    }

    @Test
    fun bootstrapCustomTabStrategyOpensTheAddressTheBootstrapHolds() {
        val feature = BootstrapFeature.CHECKOUT_ALERT
        val configuration = ConfigurationClient()
        // Enables the feature with an address as its value; the strategy is expected to open
        // whatever value the configuration holds for the link's feature.
        configuration.updateBootstrapFeatures(
            listOf(ConfigurationFeature(feature.bootstrapKey, true, "https://example.test/alert")),
            BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
        )
        val strategy = BootstrapCustomTabLaunchStrategy(context, configuration)
        ExternalBootstrapLink(NavigationItem("DIRECT", launchStrategy = strategy), feature).launch()
        assertEquals("https://example.test/alert", nextStarted()!!.dataString)
    }

    /** A home strategy over in-store mode (on or off) and a configuration with the in-store map on. */
    private fun homeStrategy(inStore: Boolean): HomeLaunchStrategy {
        val modes = InStoreComponentUtils()
        // The activity is only constructed, not created; handleOnCreate below reads the in-store
        // flag placed in its intent extras.
        val screen = Robolectric.buildActivity(Activity::class.java, Intent().putExtra(InStoreComponentUtils.IN_STORE_MODE, inStore)).get()
        modes.handleOnCreate(screen, null)
        val configuration = ConfigurationClient()
        // Turns on the in-store map feature so that in-store mode, when set, routes home to the
        // map.
        configuration.updateBootstrapFeatures(
            listOf(ConfigurationFeature(BootstrapFeature.IN_STORE_MAP_ON_SEARCH.bootstrapKey, true, null)),
            BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
        )
        val lafSelectors = LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(context)))
        return HomeLaunchStrategy(context, selected, InStoreSwitcher(modes, lafSelectors, configuration))
    }

    @Test
    fun homeStrategyOpensTheInStoreMapWhileInStoreModeShowsIt() {
        val strategy = homeStrategy(inStore = true)
        // With in-store mode on, the home item opens InStoreMapActivity rather than HomeActivity.
        strategy.launch(item(HomeActivity.HOME_ID, strategy))
        val intent = nextStarted()!!
        assertEquals(InStoreMapActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun homeStrategyOpensHomeOutsideInStoreModeAndNothingWhenHomeIsSelected() {
        val strategy = homeStrategy(inStore = false)
        strategy.launch(item(HomeActivity.HOME_ID, strategy))
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
        // Once home is the selected item, launching it again starts nothing.
        selected.id = HomeActivity.HOME_ID
        strategy.launch(item(HomeActivity.HOME_ID, strategy))
        assertNull(nextStarted())
    }

    @Test
    fun fuelLocatorOpensTheStoreFinderOnFuelCentersOnly() {
        val strategy = FuelLocatorLauncher(context)
        // The bundle is passed as an explicit null, so the test relies only on the extra the
        // launcher adds itself.
        strategy.launch(item("FUEL_LOCATIONS", strategy), null)
        val intent = nextStarted()!!
        assertEquals(StoreFinderActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("fuel_only_bool", false))
    }
}
