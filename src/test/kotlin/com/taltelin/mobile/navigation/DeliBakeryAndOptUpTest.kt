/*
 * Tests how the deli and bakery link builds its web address, and when the OptUp drawer item shows
 * and what it opens. A real user component and profile repository are paired with an in-memory
 * store manager, so a test can sign in, set a profile and choose a preferred store directly. Each
 * launch goes through a NavItem, and the test reads the address from the intent that Robolectric
 * records on the application.
 */
package com.taltelin.mobile.navigation

import android.app.Application
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The deli and bakery web link's address, and the OptUp drawer item. */
@RunWith(RobolectricTestRunner::class)
class DeliBakeryAndOptUpTest {

    /**
     * Each test gets a new instance of these fields, so the signed-in user, the saved profile and
     * the held store start over for every test.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    private val users = DefaultUserManagerComponent()
    private val profiles = CustomerProfileRepository(SharedPreferencesManager(context), users)
    private var storeHeld: TaltelinStore? = null
    /**
     * A store manager that keeps the preferred store in a field, so signInAt can choose the
     * store's banner without any back end.
     */
    private val stores = object : StoreManagerComponent {
        override fun getPreferredStore(): TaltelinStore? = storeHeld
        override fun setPreferredStore(store: TaltelinStore?) { storeHeld = store }
        override fun onCreate(taltelinContext: com.taltelin.mobile.context.TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: com.taltelin.mobile.context.TaltelinContext?) = Unit
        override fun getComponentDependencies() = null
    }

    /**
     * Signs a user in, saves an active profile with the store ids 660 and 00123, and holds a store
     * under the given banner with the same ids.
     */
    private fun signInAt(storeBanner: String) {
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("token", null)))
        profiles.saveActiveProfile(
            CustomerProfile("p1", CustomerProfileEntity(null, "Sam", null, null, null, null, null, "660", "00123", false))
        )
        storeHeld = TaltelinStore(storeBanner, "660", "00123", null, 0.0, null, null, false, null, null, null,
            null, null, null as Set<String>?, null, null, false, null, null, null, null, null, false)
    }

    private fun openedAddress(banner: TaltelinBanner): String {
        // Launches through a NavItem as the drawer would, then reads the address of the started
        // intent; the !! fails if the intent carries no data.
        val strategy = DeliBakeryLinkLaunchStrategy(context, banner, users, stores, profiles)
        NavItem(NavigationItem("DELI_BAKERY", launchStrategy = strategy)).launch()
        return shadowOf(context).nextStartedActivity.dataString!!
    }

    @Test
    fun aShopperOfTheBannersStoreGetsTheStoreParameters() {
        signInAt("frys")
        // With a signed-in user, a profile and a store of the same banner, the address gains
        // banner and physicalStoreId parameters; the latter joins 660 and 00123 into 66000123.
        assertEquals(
            "https://www.frys.taltelin.com/m/orderonline?cid=mobile_morelinks_delibakery&banner=frys&physicalStoreId=66000123",
            openedAddress(Banners.FRYS)
        )
    }

    @Test
    fun fredMeyerPreordersAndAStoreOfAnotherBannerOrNoSignInAddsNoParameters() {
        signInAt("frys")
        // The store held is under the "frys" banner, so launching for FREDMEYER leaves out the
        // store parameters even though the user is signed in.
        assertEquals("https://www.northwest.taltelin.com/m/preorder?cid=mobile_morelinks_delibakery", openedAddress(Banners.FREDMEYER))
        // Once signed out, even the matching banner gets the bare address.
        users.updateUser(null)
        assertEquals("https://www.frys.taltelin.com/m/orderonline?cid=mobile_morelinks_delibakery", openedAddress(Banners.FRYS))
    }

    @Test
    fun aShopperWhoseProfileHasNotArrivedGetsNoStoreParameters() {
        signInAt("frys")
        // With no active profile the user is still signed in, yet no parameters are added.
        profiles.saveActiveProfile(null)
        assertEquals("https://www.frys.taltelin.com/m/orderonline?cid=mobile_morelinks_delibakery", openedAddress(Banners.FRYS))
    }

    @Test
    fun optUpShowsWithItsMenuLinkAndOpensTheOptUpApp() {
        val configuration = ConfigurationClient()
        val lafSelectors = LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(context)))
        // The item comes from the same module provider the app uses, built with a visibility
        // policy based on the configuration client.
        val item = NavigationItemsModule().provideOptUp(
            BootstrapVisibilityPolicyFactory(configuration),
            ExternalAppLaunchStrategyFactory(context),
            HideIfStorelessVisibilityPolicy(lafSelectors)
        )
        // Hidden until the bootstrap features include OPT_UP_MENU_LINK; with no features loaded,
        // visible is false.
        assertFalse(item.visible)
        // updateBootstrapFeatures gets the single enabled feature alongside the full list of known
        // features, so the item's visibility changes at once.
        configuration.updateBootstrapFeatures(
            listOf(ConfigurationFeature(BootstrapFeature.OPT_UP_MENU_LINK.bootstrapKey, true, null)),
            BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
        )
        assertTrue(item.visible)
        item.launch()
        assertEquals("market://details?id=com.taltelin.optup", shadowOf(context).nextStartedActivity.dataString)
    }
}
