/*
 * Tests home's smaller sections on their own. Each test gets a back end from the field
 * initializer; the fragment tests go through click, which adds a section to a started home and
 * returns the intent its button sends. The recreation test drives a single ActivityController
 * through recreate and a long looper idle, then checks the restored fragments and views. The
 * bottom bar test runs the bootstrap, places the device, starts a new guest and answers the
 * location prompt and modality dialog before reading the bar. The last two build ClickListManager
 * directly, one driven through ReservationCheckAction and one through a ModalityManager wired to
 * Retrofit services at the back end's URL.
 */
package com.taltelin.mobile.home

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.checkout.domain.FulfillmentOptionCacheFactory
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.esbg.startedActivity
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.home.clicklist.ReservationCheckAction
import com.taltelin.mobile.home.fragments.ShopYourWayFragment
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment
import com.taltelin.mobile.home.pushenrollment.view.PushEnrollmentFragment
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.api.ModalityApi
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.data.ModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityConverter
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/**
 * Home's smaller sections: the sign-in banner, the hero and the sections when home is recreated,
 * the push enrollment card, the bottom bar once a new guest's store is found, and the reservation
 * check on a modality change, which a fees refresh leaves to the fulfillment lookup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomePiecesTest {

    /**
     * A new back end per test instance, stopped in stopBackEnd.
     */
    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /** Adds [fragment] to a started home screen and returns the intent its [clicked] view starts. */
    private fun click(fragment: Fragment, clicked: Int): Intent {
        // Home starts with the stored pickup preference, so the fragment joins a live activity.
        val home = HomeScreen.start().get()
        // commitNow adds the fragment synchronously, so its view exists on the next line;
        // requireView throws while the view is null.
        home.supportFragmentManager.beginTransaction().add(R.id.home_sections, fragment).commitNow()
        fragment.requireView().findViewById<View>(clicked).performClick()
        // nextStartedActivity returns the oldest started intent not yet read.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun shopYourWayBannerStartsSignInFromHome() {
        // The sign-in banner's button must start AuthenticationActivity.
        val intent = click(ShopYourWayFragment(), R.id.shop_your_way)
        assertEquals(AuthenticationActivity::class.java.name, intent.component!!.className)
        // The start component extra must say the sign-in began from Home.
        assertEquals(
            SignInStartComponent.Home,
            intent.getParcelableExtra<SignInStartComponent>(AuthenticationActivity.EXTRA_START_COMPONENT)
        )
    }

    @Test
    fun homeIsRecreatedWithItsSectionsWhileTheHeroRotates() {
        // One controller is kept so recreate replaces its activity, while before keeps the first
        // one.
        val controller = HomeScreen.start()
        val before = controller.get()
        // The hero's first rotation tick is posted a second after home shows; home is recreated
        // (as the dark mode switch does) before it runs, and the ticks run after the old view went.
        Thread.sleep(1500)
        // recreate destroys the current activity and builds a new one from its saved state.
        controller.recreate()
        // Advances the main looper 5 s, running every hero tick posted before recreation; if a
        // tick throws, the test fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The old screen must be destroyed and the new one live.
        assertTrue(before.isDestroyed)
        assertFalse(controller.get().isDestroyed)
        // The sections come back as they were, each in its place.
        assertEquals(
            listOf("HomeScreenHeroFragment", "ActiveOrdersCarouselFragment", "QuickLinksFragment",
                "QuickNavigationFragment", "ESpotFragment", "ShopAllDepartmentFragment"),
            controller.get().supportFragmentManager.fragments.map { it.javaClass.simpleName }
        )
        // Six views for six fragments: a restore that also added sections again would give more
        // fragments and views and fail both checks.
        assertEquals(6, controller.get().findViewById<ViewGroup>(R.id.home_sections).childCount)
    }

    @Test
    fun pushEnrollmentOpensTheAppsNotificationSettings() {
        // The push enrollment button starts the notification settings action.
        val intent = click(PushEnrollmentFragment(), R.id.push_enroll_btn)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        // The settings target this app, by its own package name.
        assertEquals(RuntimeEnvironment.getApplication().packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    /**
     * Fixes the screen at 360 by 740 dp for the bottom bar's layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theBottomBarGainsScanBagGoOnceHomeFindsTheStoreANewGuestStandsAt() {
        // Skips other started services until the bootstrap one, then handles it here.
        HomeScreen.runStartedBootstrap()
        // The network provider is enabled and reports this fix, timed now.
        HomeScreen.placeDeviceAt(34.5420, -112.4680)
        // startAsNewGuest clears the modality rows, so the guest has no store.
        val home = HomeScreen.startAsNewGuest().get()
        val bar = home.findViewById<ViewGroup>(R.id.main_bottom_nav)
        // Re-reads the bar on every call; each entry must be a TextView.
        val entries = { (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() } }
        // Before a store is found only Coupons shows.
        assertEquals(listOf("Coupons"), entries())
        // Allowing grants the requested permissions first, then delivers the result with every
        // answer granted.
        HomeScreen.answerLocationPrompt(home, allow = true)
        // Waits until the modality dialog has a view; its address shows the store found near the
        // device.
        val told = HomeScreen.dialogView(home, ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT)
        assertEquals("Taltelin Prescott", told.findViewById<TextView>(R.id.fulfillment_address).text.toString())
        // Confirming the store adds Scan, Bag, Go before Coupons.
        tap(told.findViewById(R.id.confirm_modality_button))
        assertEquals(listOf("Scan, Bag, Go", "Coupons"), entries())
        // Child 0 is now Scan, Bag, Go.
        tap(bar.getChildAt(0))
        // The sequence pops intents lazily and ends at the first null; in stops at the match, so
        // earlier intents, such as the permission request, are skipped.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }
        assertTrue(EnhancedSbgHomeActivity::class.java.name in started)
        // The bar's Coupons shows what the shopper clipped beside all the coupons.
        tap(bar.findViewWithTag("COUPONS"))
        // first fails if the intents run out before one for CouponActivity.
        val coupons = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == CouponActivity::class.java.name }
        val tabs = startedActivity<CouponActivity>(coupons).findViewById<TabLayout>(R.id.coupon_tabs)
        // Both tabs, in this order.
        assertEquals(listOf("All Coupons", "My Coupons"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun aModalityChangeForcesTheNextReservationCheck() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Built without any screen, on the app's context and a new cache factory.
        val clickListManager = ClickListManager(app.taltelinContext, FulfillmentOptionCacheFactory())
        // Cleared first, so a true afterwards can only come from the modality change.
        clickListManager.setForceReservationCheck(false)
        assertFalse(clickListManager.forceReservationCheck)
        // A delivery modality with fallback fulfillment 66000101, marked primary, active and
        // trusted.
        val delivery = Modality(
            id = "d1", createdDate = 1L, modalityType = ModalityType.DELIVERY, destination = null,
            fallbackFulfillment = "66000101", fallbackDestination = null, distance = 0.0, storeDetails = null,
            isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
        )
        // onModalityChanged suspends; runBlocking waits for it to finish.
        runBlocking { ReservationCheckAction(clickListManager).onModalityChanged(delivery) }
        // The change alone must force the next reservation check.
        assertTrue(clickListManager.forceReservationCheck)
    }

    @Test
    fun aForcedReservationCheckOutlastsAFeesRefresh() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val preferences = app.taltelinContext.preferencesManager
        val clickListManager = ClickListManager(app.taltelinContext, FulfillmentOptionCacheFactory())
        // Retrofit aimed at the back end's base URL with the error-handling call adapter and Gson
        // converter.
        val services = Retrofit.Builder().baseUrl(backEnd.baseUrl())
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The manager is wired by hand for the FRYS banner, with its modality provider, cart
        // helper and profile repository on the same preferences.
        val manager = ModalityManager(
            clickListManager, services.create(MobileFulfillmentApi::class.java), Banners.FRYS, preferences,
            ModalityProvider(
                ModalityService(services.create(ModalityApi::class.java), ModalityConverter()),
                preferences, ModalityPrefsParser(preferences), ModalityRepository(app)
            ),
            CartHelper(services.create(CartRetrofitEndPoint::class.java)),
            CustomerProfileRepository(preferences, app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java))
        )
        // Camelback's next in-store window, as the modality sheet asks for it.
        val reserved = {
            runBlocking(Dispatchers.IO) { manager.getModalityInfo(null, null, StoreId("660", "00001"), null) }!!
                .fulfillmentResponse.single().reserved
        }
        // Nothing is reserved yet; single fails unless exactly one fulfillment response comes
        // back.
        assertFalse(reserved())
        // The shopper reserves tomorrow noon, which forces the next check; the fees are asked for first.
        backEnd.reserveInStore("660", "00001", "${LocalDate.now().plusDays(1)}T12")
        // The check is forced before the fees call, which must not clear it.
        clickListManager.forceReservationCheck = true
        // The fees are asked for first, as the modality sheet does.
        runBlocking { manager.getModalityFees("85016") }
        // The lookup must still be forced after the fees refresh and report the new reservation.
        assertTrue(reserved())
    }
}
