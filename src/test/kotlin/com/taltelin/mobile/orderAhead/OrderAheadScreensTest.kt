package com.taltelin.mobile.orderAhead

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.BootstrapRefresh
import com.taltelin.mobile.bootstrap.BootstrapService
import com.taltelin.mobile.bootstrap.BootstrapServiceRepository
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.http.ErrorConverter
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.store.impl.DefaultStoreManagerComponent
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.BootstrapNotifier
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shopper at an Order Ahead store opens Order Ahead from the home screen's drawer once the
 * bootstrap refresh turns it on: the home lists the store's departments
 * (from the back-end stand-in), a department shows its products, and a product opened and added
 * on its detail screen lands in the order ahead cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class OrderAheadScreensTest {

    /**
     * Set up before each test; its `baseUrl()` feeds the Retrofit client in `refreshBootstrap`,
     * and its feature and preference calls seed the data the screens load.
     */
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /** Idles the main looper until [done] or 30 s pass. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Each pass sleeps 20 ms and then runs pending main-looper tasks, so 30 000 ms allows
        // roughly 1 500 passes plus the time `done` itself takes.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // `done` is checked once more after the loop, so a wait that runs past the deadline fails
        // with a message such as "no departments".
        assertTrue("no $what", done())
    }

    /**
     * Searches depth-first in child index order and returns the first shown `TextView` whose text
     * equals `text` exactly; views that are not shown are skipped, so a hidden duplicate never
     * matches.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find(text) }.firstOrNull()
        else -> null
    }

    /** Taps the row showing [text]: the nearest clickable view holding it. */
    private fun Activity.tap(text: String) {
        var view: View? = window.decorView.find(text)
        // Climbs parents until it reaches a view with a click listener, so a tap on a label
        // reaches its row.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // If the text is not found, or no ancestor is clickable, `view` is null here and `!!`
        // throws, which fails the test.
        view!!.performClick()
    }

    /** The bootstrap refresh as the app runs it, told to the app's own notifier. */
    private fun refreshBootstrap(notifier: BootstrapNotifier) {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val context = app.taltelinContext
        val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl()).addConverterFactory(MoshiConverterFactory.create()).build()
        val repository = BootstrapServiceRepository(
            retrofit.create(BootstrapService::class.java), ErrorConverter(app), app, context, Banners.FRYS,
            context.getComponent(ConfigurationClient::class.java),
            context.getComponent(TaltelinUserManagerComponent::class.java),
            LAFSelectors(ModalityPrefsParser(context.preferencesManager)), Build()
        )
        // `runBlocking` holds the test until the suspending refresh returns. The store id passed
        // here matches the preferred store set in the test.
        runBlocking {
            BootstrapRefresh(app, repository, notifier, context.getComponent(TaltelinUserManagerComponent::class.java))
                .refresh(StoreId("660", "00001"))
        }
    }

    @Test
    fun fromTheDrawerBrowseADepartmentAndAddAProductToTheCart() {
        val app = RuntimeEnvironment.getApplication()
        backEnd.setFeature("frys", null, "OrderAhead", true)
        val preferences = JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"DELIVERY","primaryModality":{"DELIVERY":"m1"},
            "modalities":[{"id":"m1","modalityType":"DELIVERY","fallbackFulfillment":"66000001"}]}}}"""
        ).asJsonObject
        ModalityPrefsParser(SharedPreferencesManager(app)).setModalityPrefsObject(preferences)
        backEnd.holdModalityPreferences(preferences)
        // The preferred store uses the same two id fields as the `StoreId` in `refreshBootstrap`.
        DefaultStoreManagerComponent((app as MyApplication).taltelinContext.preferencesManager).setPreferredStore(
            TaltelinStore("frys", "660", "00001", null, 0.0, null, null, false, null, null, Address(),
                null, null, null as Set<String>?, null, null, false, null, null, null, null, null, false)
        )
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        // The theme is set before `setup()`, which creates the activity and inflates its views
        // under that theme.
        homeController.get().setTheme(R.style.AppTheme_NoActionBar)
        val home = homeController.setup().get()
        refreshBootstrap(home.bootstrapNotifier)
        // The drawer lists the entries visible when the home screen is made: once the store's
        // Order Ahead availability is in, a home screen opened again offers the entry.
        var again = home
        waitFor("the Order Ahead drawer entry") {
            // Each poll adds 300 ms on top of `waitFor`'s 20 ms, so fewer home screens are built
            // while the refresh result arrives.
            Thread.sleep(300)
            again = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
                .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
            again.openNavigationDrawer()
            again.window.decorView.findViewWithTag<View>("TaltelinFresh")?.isShown == true
        }
        // The shadow records the started intent instead of launching it, so the test builds
        // `OrderAheadActivity` itself from that intent.
        again.window.decorView.findViewWithTag<View>("TaltelinFresh").performClick()
        val started = shadowOf(again).nextStartedActivity
        assertEquals(OrderAheadActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(OrderAheadActivity::class.java, started)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val screen = controller.setup().get()
        waitFor("departments") { screen.window.decorView.find("Deli Meats") != null }
        screen.tap("Deli Meats")
        waitFor("products") { screen.window.decorView.find("Oven Roasted Turkey") != null }
        screen.tap("Oven Roasted Turkey")

        val detailIntent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(OrderAheadProductDetailActivity::class.java.name, detailIntent.component!!.className)
        val detailController = Robolectric.buildActivity(OrderAheadProductDetailActivity::class.java, detailIntent)
        detailController.get().setTheme(R.style.AppTheme_NoActionBar)
        val detail = detailController.setup().get()
        waitFor("product details") { detail.findViewById<View>(R.id.btn_add_to_order).isShown }
        detail.findViewById<View>(R.id.btn_add_to_order).performClick()
        // Adding a product finishes the detail activity, so `isFinishing` marks that the add step
        // is done.
        waitFor("the product added") { detail.isFinishing }
        shadowOf(screen).receiveResult(detailIntent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)

        val bottomNav = screen.findViewById<RecyclerView>(R.id.bottom_nav)
        // The last child of the bottom navigation list is taken as the cart tab.
        bottomNav.getChildAt(bottomNav.childCount - 1).performClick()
        // `?.` turns a missing empty-state view into null, which never equals `GONE`. So this
        // passes only once the empty-state view exists and is hidden, and the checkout button is
        // shown.
        waitFor("the cart holding the product") {
            screen.findViewById<View>(R.id.ll_empty)?.visibility == View.GONE &&
                screen.findViewById<View>(R.id.btn_checkout).isShown
        }
    }
}
