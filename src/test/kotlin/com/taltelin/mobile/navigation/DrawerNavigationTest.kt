/*
 * Starts the app through its application class to the home screen, against a back end run by the
 * HomeScreen helpers, and checks drawer navigation. The tests open the drawer with the toolbar's
 * menu button, by a drag from the start edge, or through openNavigationDrawer, then tap entries
 * found by their tags. They check which screen Robolectric records as started. Started screens are
 * built from those intents with startedActivity, so a chain of screens can be walked. Other tests
 * check the headers sent on the start's bootstrap call, that a tap beside the open drawer only
 * closes it, and that each screen's action bar shows that screen's title.
 */
package com.taltelin.mobile.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.esbg.dragUp
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.signInAsTheShopper
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.esbg.waitFor
import com.taltelin.mobile.esbg.startedActivity
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.view.InStoreReservationDetailActivity
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.moreinfo.FaqFragmentActivity
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultData
import com.taltelin.mobile.newcart.ui.listonboarding.ListOnboardingActivity
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.pharmacy.addprescription.OrderConfirmationActivity
import com.taltelin.mobile.pharmacy.addprescription.PickUpInformationActivity
import com.taltelin.mobile.pharmacy.addprescription.PrescriptionInformationActivity
import com.taltelin.mobile.pharmacy.addprescription.ReviewRequestActivity
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.patientselector.PatientSelectorActivity
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsTermsAndConditionsActivity
import com.taltelin.mobile.rewards.ui.RewardsLandingActivity
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.settings.SettingsFragmentActivity
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import com.taltelin.mobile.storelocator.details.StoreDetailFragmentActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.ui.ForgotPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app starts through its application and component to home; the user opens the drawer with the
 * toolbar's menu button (or a drag from the start edge) and taps an entry, and that entry's screen is started. The drawer follows the start's bootstrap, which goes
 * out with the app's headers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DrawerNavigationTest {

    /**
     * Built as a field, so each test instance starts its own back end; stopBackEnd shuts it down
     * after every test.
     */
    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    @Test
    fun theStartsBootstrapCarriesTheAppsHeadersAndTurnsItsDrawerEntriesOn() {
        // The features are set before home starts, so the bootstrap run later returns them turned
        // on.
        backEnd.setFeature("frys", null, "DeliBakery", true)
        backEnd.setFeature("frys", null, "OptUpMenuLink", true)
        val home = HomeScreen.start().get()
        home.openNavigationDrawer()
        // Before the bootstrap has run, the drawer has no deli and bakery entry.
        assertNull(home.window.decorView.findViewWithTag<View>("DELI_BAKERY"))

        // Runs the bootstrap that home's start launched, then waits for the OptUp entry, which
        // appears only once the bootstrap's features are applied.
        HomeScreen.runStartedBootstrap()
        HomeScreen.idleUntil { home.window.decorView.findViewWithTag<View>("OPTUP") != null }
        // The drawer stays open while its entries change.
        assertTrue(home.isNavigationDrawerOpen())
        // Only the first recorded bootstrap call is checked: its user agent must start with the
        // banner name followed by a slash, and its tenant must equal the banner name.
        val (userAgent, tenant) = backEnd.bootstrapCallers().first()
        assertTrue(userAgent, userAgent.startsWith("frys/"))
        assertEquals("frys", tenant)
        home.window.decorView.findViewWithTag<View>("DELI_BAKERY").performClick()
        assertEquals(
            "https://www.frys.taltelin.com/m/orderonline?cid=mobile_morelinks_delibakery",
            shadowOf(home).nextStartedActivity.dataString
        )
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theToolbarsMenuButtonOpensTheDrawerAndAnEntryStartsItsScreen() {
        val controller = HomeScreen.start()
        val home = controller.get()
        // The shopper signs in on another screen and comes back to home.
        signInAsTheShopper(backEnd)
        // Takes home through pause, stop, restart and resume, as when the shopper returns from
        // another screen, so home picks up the signed-in state.
        controller.pause().stop().restart().resume()
        // The menu button is found by its content description; single() fails if the toolbar has
        // none or more than one.
        val button = ArrayList<View>().also {
            home.findViewById<View>(R.id.toolbar).findViewsWithText(it, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single()
        tap(button)
        // Opening is animated, so the test waits until the drawer reports itself open.
        waitFor { home.isNavigationDrawerOpen() }
        assertTrue(home.isNavigationDrawerOpen())
        // The drawer offers the signed-in shopper's purchases, and marks home, the screen in front.
        val drawer = { home.findViewById<ViewGroup>(R.id.drawer_layout).let { it.getChildAt(it.childCount - 1) } }
        assertTrue(shownTexts(drawer()).toString(), "Purchase History" in shownTexts(drawer()))
        assertTrue(drawer().findViewWithTag<View>("HOME").isSelected)
        // About, last, is below the screen's end: the shopper drags the drawer up to it.
        dragUp(home)
        tap(home.window.decorView.findViewWithTag("ABOUT"))

        val started = shadowOf(home).nextStartedActivity
        assertEquals(AboutFragmentActivity::class.java.name, started.component!!.className)
        // Tapping an entry both starts its screen and closes the drawer.
        assertFalse(home.isNavigationDrawerOpen())
        // About has no drawer: its bar shows the up arrow, and a tap on it closes About.
        val about: AboutFragmentActivity = startedActivity(started)
        tap(ArrayList<View>().also { about.findViewById<View>(R.id.toolbar).findViewsWithText(it, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        assertTrue(about.isFinishing)

        // Signed out on another screen and back to home, a drag from the start edge toward the end opens the drawer too,
        // without the purchases.
        ((RuntimeEnvironment.getApplication() as MyApplication).taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent).updateUser(null)
        controller.pause().stop().restart().resume()
        // Touch coordinates are given in dp and scaled by the screen density, so the gesture
        // covers the same distance at any density.
        val dp = home.resources.displayMetrics.density
        // A down event 4 dp from the start edge, a move to 120 dp and an up at 200 dp, all at a
        // height of 300 dp, form the edge drag.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 4, MotionEvent.ACTION_MOVE to 120, MotionEvent.ACTION_UP to 200)) {
            home.findViewById<View>(R.id.drawer_layout).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * dp, 300 * dp, 0))
        }
        assertTrue(home.isNavigationDrawerOpen())
        assertFalse(shownTexts(drawer()).toString(), "Purchase History" in shownTexts(drawer()))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun thePharmacySettingsAndFaqToolbarsShowTheirTitleAndAMenuButtonThatOpensTheDrawer() {
        val home = HomeScreen.start().get()
        home.openNavigationDrawer()
        tap(home.window.decorView.findViewWithTag("PHARMACY"))
        var screen: AbstractMenuFragmentActivity = startedActivity<PharmacyHomeActivity>(shadowOf(home).nextStartedActivity)
        // Each pair names the entry to tap on the current screen and the screen it must start:
        // pharmacy leads to settings, settings to FAQ, and FAQ to About.
        for ((entry, next) in listOf("SETTINGS" to SettingsFragmentActivity::class.java, "FAQS" to FaqFragmentActivity::class.java, "ABOUT" to AboutFragmentActivity::class.java)) {
            // The framework Toolbar is used here, and its title must equal the activity's own
            // title.
            val toolbar = screen.findViewById<android.widget.Toolbar>(R.id.toolbar)
            assertEquals(screen.title, toolbar.title)
            tap(ArrayList<View>().also { toolbar.findViewsWithText(it, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
            assertTrue(screen.isNavigationDrawerOpen)
            tap(screen.window.decorView.findViewWithTag(entry))
            val started = shadowOf(screen).nextStartedActivity
            assertEquals(next.name, started.component!!.className)
            // About ends the chain, so it is not built; each other started screen becomes the
            // screen for the next round.
            if (next != AboutFragmentActivity::class.java) screen = startedActivity(started)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aTapBesideTheOpenDrawerClosesItAndGoesNoFurther() {
        val home = HomeScreen.start().get()
        val links = home.findViewById<RecyclerView>(R.id.quick_links_recycler)
        // Quick links are filled asynchronously, so the test waits for at least one child before
        // it searches them.
        waitFor { links.childCount > 0 }
        // The fuel points link is found by its header text; single() fails unless exactly one link
        // matches.
        val fuelPoints = (0 until links.childCount).map { links.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.quick_link_header).text == home.getString(R.string.quick_links_fuel_points_title) }
        home.openNavigationDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        // A finger down and up on the fuel points link, beside the drawer.
        val drawer = home.findViewById<ViewGroup>(R.id.drawer_layout)
        val at = IntArray(2).also { fuelPoints.getLocationInWindow(it) }
        // The x coordinate is the midpoint between the drawer's right edge and the link's right
        // edge. For example, a drawer ending at 300 with a link at 16 that is 328 wide gives (300
        // + 16 + 328) / 2 = 322.
        val x = (drawer.getChildAt(drawer.childCount - 1).right + at[0] + fuelPoints.width) / 2f
        val y = at[1] + fuelPoints.height / 2f
        // Guards against a point below the screen, where the touch would test nothing.
        assertTrue(y < home.resources.displayMetrics.heightPixels)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The events are marked as touchscreen input and sent to the window's root view, so
            // they go through the normal dispatch path.
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0).apply { source = android.view.InputDevice.SOURCE_TOUCHSCREEN })
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.isNavigationDrawerOpen())
        // No screen is started: the tap only closed the drawer and did not reach the link.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /** Each screen's bar reads its name, not the app's; the auto refill terms' bar goes back with its up arrow. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun eachScreensBarReadsItsName() {
        val app = RuntimeEnvironment.getApplication()
        val rx = AddPrescriptionModel()
        lateinit var screen: Activity
        // Each pair is a screen's intent and the string its action bar must show. One
        // AddPrescriptionModel is shared by the prescription-flow screens.
        for ((intent, name) in listOf(
            Intent(app, ShoppingListTabsActivity::class.java) to R.string.list_title,
            NewCheckoutActivity.buildCheckoutActivity(app, FromPage.CART) to R.string.checkout_screen_title,
            Intent(app, RewardsLandingActivity::class.java) to R.string.side_menu_rewards,
            WeeklyAdCircularsActivity.build(app, null) to R.string.weekly_ad_title,
            BannerLoyaltyCardActivity.buildIntent(app) to R.string.side_menu_banner_card,
            Intent(app, ForgotPasswordActivity::class.java) to R.string.recovery_options_header,
            SelectPatientActivity.buildIntent(app) to R.string.pharmacy_step_one_header,
            PrescriptionInformationActivity.buildIntent(app, rx) to R.string.pharmacy_step_two_header,
            PickUpInformationActivity.buildIntent(app, rx) to R.string.pharmacy_add_prescription_pick_up_information_title,
            ReviewRequestActivity.buildIntent(app, rx, null, null) to R.string.pharmacy_add_prescription_review_button,
            OrderConfirmationActivity.buildIntent(app, rx, null, null) to R.string.pharmacy_confirmation_success,
            PatientSelectorActivity.buildIntent(app, Intent()) to R.string.pharmacy_profile_choose_patient,
            AddAllResultActivity.buildIntent(app, AddAllResultData(1, 0, emptyList())) to R.string.my_purchases_action_add_all_to_cart,
            StoreDetailFragmentActivity.buildStoreDetailIntent(app, null) to R.string.store_details_title,
            InStoreMapActivity.MapArgs(false).intent(app) to R.string.store_map_tab_header,
            SplitWindowCaptureActivity.buildReadBarcodeIntent(app, null) to R.string.search_scan_barcode,
            Intent(app, ListOnboardingActivity::class.java) to R.string.list_onboarding_title,
            Intent(app, OssLicensesMenuActivity::class.java) to R.string.custom_license_title,
            InStoreReservationDetailActivity(app, InStoreReservation("r1", "660", "00001", "5", "Friday", "June", "June 5", "9:00 AM - 10:00 AM")) to R.string.reservation_detail_header,
            Intent(app, OrderAheadCreateOrderActivity::class.java) to R.string.checkout_screen_title,
            ModalityOptionsSelectorActivity.buildIntent(app, ModalityType.PICKUP) to R.string.modality_change_store,
            AutoRefillsTermsAndConditionsActivity.buildIntent(app) to R.string.pharmacy_refills_auto_terms_and_conditions_actionbar_title
        )) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            // The theme comes from the activity's manifest entry and is set before setup(), so
            // each screen gets the theme the app would give it.
            controller.get().setTheme(app.packageManager.getActivityInfo(intent.component!!, 0).themeResource)
            screen = controller.setup().get()
            // The class name serves as the failure message, so a wrong title names its screen.
            assertEquals(intent.component!!.className, app.getString(name), screen.actionBar?.title?.toString())
        }
        // After the loop, screen holds the last one built, the auto refill terms; its up arrow
        // must finish it.
        tap(ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        assertTrue(screen.isFinishing)
    }
}
