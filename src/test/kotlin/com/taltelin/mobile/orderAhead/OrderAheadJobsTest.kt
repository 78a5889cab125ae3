package com.taltelin.mobile.orderAhead

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.Build
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.BootstrapRefresh
import com.taltelin.mobile.bootstrap.BootstrapService
import com.taltelin.mobile.bootstrap.BootstrapServiceRepository
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.http.ErrorConverter
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment
import com.taltelin.mobile.orderAhead.customView.CakeView
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsDepartmentFragment
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment
import com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment
import com.taltelin.mobile.orderAhead.provider.data.database.OrderAheadDatabase
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import com.taltelin.mobile.store.impl.DefaultStoreManagerComponent
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

/**
 * Order Ahead's jobs from the drawer's entry, against the back-end stand-in: a sub's ingredients
 * chosen (a required one may not be left out); a cake's parts and message; the cart's pickup time
 * picked, checkout with the shopper's contact details, the confirmation and the order among the
 * recent orders once signed in; an order for tomorrow once the day's last pickup time is past, and
 * its confirmation's store and pickup date; the fresh deals; and the stores found for an address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class OrderAheadJobsTest {

    /**
     * Replaced in startBackEnd for each test and stopped through HomeScreen in stopBackEnd.
     */
    private lateinit var backEnd: BackEndStandIn
    /**
     * A getter, so each use reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
        // The Deli's pickup times are offered as they are at 09:30 today, whatever the time of the run.
        val zone = ZoneId.systemDefault()
        // Fixed at 09:30 on the run's own date in the system zone, so the pickup slots do not
        // depend on the wall clock; a test can set another clock before openOrderAhead, as the
        // tomorrow test does with 21:00.
        backEnd.setClock(Clock.fixed(LocalDate.now().atTime(9, 30).atZone(zone).toInstant(), zone))
        // The cart's database outlives the test's application; each test starts with an empty cart.
        Executors.newSingleThreadExecutor().submit { OrderAheadDatabase(app).clearAllTables() }.get()
    }

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /**
     * Checks done every 20 ms for up to 30 s, idling the main looper on each turn so posted UI
     * work runs. It then evaluates done once more for the assertion, so a condition that becomes
     * true right at the deadline still passes, and a failure lists what the current activity
     * shows.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no $what in ${shownTexts()}", done())
    }

    /**
     * The activity that shownTexts and alert inspect; start, tap and openCart set it, and tests
     * set it by hand when they switch screens. While it is null, shownTexts returns an empty list.
     */
    private var current: Activity? = null

    private fun shownTexts(): List<String> {
        val texts = mutableListOf<String>()
        // Walks depth first and collects text only from views whose isShown is true, so text under
        // a hidden or gone ancestor is skipped; order follows child order within each group.
        fun collect(view: View) {
            if (view is TextView && view.isShown) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        current?.window?.decorView?.let { collect(it) }
        return texts
    }

    /**
     * Returns the first shown TextView whose whole text equals text, searching children in order,
     * so "Sauce" never matches "Sauce*". A group itself is never returned, only a TextView inside
     * it.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find(text) }.firstOrNull()
        else -> null
    }

    private fun Activity.shows(text: String) = window.decorView.find(text) != null

    /** Taps the nearest clickable view holding [text], once it shows. */
    private fun Activity.tap(text: String) {
        current = this
        waitFor(text) { shows(text) }
        var view: View? = window.decorView.find(text)
        // Climbs from the label to the nearest ancestor with a click listener or the clickable
        // flag, since a row or button often holds the listener rather than its text; if none is
        // found, view becomes null and the !! fails the test.
        while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent)
        // The theme is set before setup, which runs onCreate and inflates the layouts with it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get().also { current = it }
    }

    /** The message of the last alert the current screen shows, once one shows. */
    private fun alert(): String {
        // Counts only showing alert dialogs whose context chain, unwrapped through each
        // ContextWrapper's base context, reaches the current activity, so a dialog left from
        // another screen is ignored; the last match wins.
        fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { dialog -> dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it == current } }
        waitFor("an alert") { shown() != null }
        val dialog = shown()!!
        // Dismissed after reading, so the next call to alert does not find the same dialog again.
        return shadowOf(dialog).message.toString().also { dialog.dismiss() }
    }

    /**
     * The shopper of store 00001 with a delivery modality opens the drawer once the bootstrap says
     * the store takes Order Ahead orders (and has fresh deals), and taps Order Ahead.
     */
    private fun openOrderAhead(): OrderAheadActivity {
        // Both features are set before the bootstrap refresh below, which fetches them.
        backEnd.setFeature("frys", null, "OrderAhead", true)
        backEnd.setFeature("frys", null, "OrderAheadFreshDeals", true)
        ModalityPrefsParser(SharedPreferencesManager(app)).setModalityPrefsObject(
            JsonParser.parseString(
                """{"data":{"modalityPreferences":{"activeModality":"DELIVERY","primaryModality":{"DELIVERY":"m1"},
                "modalities":[{"id":"m1","modalityType":"DELIVERY","fallbackFulfillment":"66000001"}]}}}"""
            ).asJsonObject
        )
        // The preferred store matches the StoreId the refresh below is given, so the bootstrap and
        // the home screen agree on the store.
        DefaultStoreManagerComponent(app.taltelinContext.preferencesManager).setPreferredStore(
            TaltelinStore("frys", "660", "00001", null, 0.0, null, null, false, null, null, Address(),
                null, null, null as Set<String>?, null, null, false, null, null, null, null, null, false)
        )
        val home = start(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        val context = app.taltelinContext
        val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl()).addConverterFactory(MoshiConverterFactory.create()).build()
        val repository = BootstrapServiceRepository(
            retrofit.create(BootstrapService::class.java), ErrorConverter(app), app, context, Banners.FRYS,
            context.getComponent(ConfigurationClient::class.java),
            context.getComponent(TaltelinUserManagerComponent::class.java),
            LAFSelectors(ModalityPrefsParser(context.preferencesManager)), Build()
        )
        // runBlocking keeps the test on this thread until the refresh has returned.
        runBlocking {
            BootstrapRefresh(app, repository, home.bootstrapNotifier, context.getComponent(TaltelinUserManagerComponent::class.java))
                .refresh(StoreId("660", "00001"))
        }
        var again = home
        // Each poll waits 300 ms, starts a fresh home screen, opens its drawer and looks for the
        // entry's tag, because a screen started earlier may not show the entry. The last one
        // started is kept in again for the click below.
        waitFor("the Order Ahead drawer entry") {
            Thread.sleep(300)
            again = start(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
            again.openNavigationDrawer()
            again.window.decorView.findViewWithTag<View>("TaltelinFresh")?.isShown == true
        }
        again.window.decorView.findViewWithTag<View>("TaltelinFresh").performClick()
        // The drawer click only records the intent; passing it to start makes the Order Ahead
        // screen current.
        val screen = start(OrderAheadActivity::class.java, shadowOf(again).nextStartedActivity)
        // Deli Meats showing means the departments have loaded, which the taps in each test depend
        // on.
        waitFor("departments") { screen.shows("Deli Meats") }
        return screen
    }

    /** A finger down and up on the middle of [view], whatever lies over it. */
    private fun Activity.touch(view: View) {
        // Touches at window coordinates through the decor view, so whatever lies on top at that
        // point gets the events, such as a progress overlay. performClick would reach the button
        // even under the overlay.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        // Idling lets any click work posted by the up event run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens [product] of the [department]'s [category] on its detail screen. */
    private fun openProduct(screen: OrderAheadActivity, category: String, product: String, department: String = "Deli Meats"): Pair<Activity, Intent> {
        // Home first, so the department list shows whatever page the screen was on before.
        screen.tap("Home")
        screen.tap(department)
        screen.tap(category)
        screen.tap(product)
        // The product opens for a result; the intent is kept so addToOrder can hand the result
        // back against this request.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        // The class comes from the intent, so this works for whichever detail screen the product
        // opens.
        val detail = start(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
        // The add button showing marks the detail screen as loaded.
        waitFor("the details of $product") { detail.findViewById<View>(R.id.btn_add_to_order).isShown }
        return detail to intent
    }

    /** Adds the product on its [detail] screen, and hands the result back to the order ahead screen. */
    private fun addToOrder(screen: OrderAheadActivity, detail: Pair<Activity, Intent>) {
        detail.first.findViewById<View>(R.id.btn_add_to_order).performClick()
        // The screen finishes only once it accepts the product; a refused choice keeps it open and
        // this wait fails.
        waitFor("the product added") { detail.first.isFinishing }
        // The detail's result code and data reach the order ahead screen as if the framework had
        // delivered them.
        shadowOf(screen).receiveResult(detail.second, shadowOf(detail.first).resultCode, shadowOf(detail.first).resultIntent)
    }

    private fun openCart(screen: OrderAheadActivity) {
        current = screen
        val bottomNav = screen.findViewById<RecyclerView>(R.id.bottom_nav)
        // The cart is the bar's last child; it is reached by position rather than by its words.
        bottomNav.getChildAt(bottomNav.childCount - 1).performClick()
    }

    /** Picks the cart's first pickup time, checks out and places the order with Sam Shopper's contact details. */
    private fun placeOrder(screen: OrderAheadActivity, slots: Spinner): OrderAheadCreateOrderActivity {
        // Index 1 is the first real pickup time; index 0 is the "Select a pickup time" prompt, as
        // another test asserts.
        slots.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_checkout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checkout starts for a result; start makes it current, so waits and alerts look at it.
        val checkout = start(OrderAheadCreateOrderActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent)
        waitFor("the checkout") { checkout.findViewById<View>(R.id.btn_place_order)?.isShown == true }
        checkout.findViewById<KdsGenericInput>(R.id.et_customer_name).setText("Sam Shopper")
        checkout.findViewById<KdsGenericInput>(R.id.et_customer_phone).setText("5205550123")
        checkout.findViewById<KdsGenericInput>(R.id.et_customer_email).setText("sam@example.test")
        checkout.findViewById<View>(R.id.btn_place_order).performClick()
        waitFor("the order placed") { backEnd.orderAheadOrders().size == 1 }
        return checkout
    }

    /** Signs Sam Shopper in, as the sign-in screen would. */
    private fun signIn() {
        // Cast to the default manager so a user with a token can be set directly, without the
        // sign-in screen.
        val users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("token", null)))
        // The checkout tests read this profile's name, email and phone back in the form after
        // sign-in.
        CustomerProfileRepository(SharedPreferencesManager(app), users).saveActiveProfile(
            CustomerProfile("p1", CustomerProfileEntity(null, "Sam", "Shopper", "sam@example.test", "5205550123", null, null, "660", "00001", false))
        )
    }

    @Test
    fun aSubIsNotAddedWithoutItsRequiredSauceAndGoesToTheCartWithTheChosenOnes() {
        // Gives the sub's Sauce group two choices; below, the group shows as "Sauce*" and adding
        // the sub with no choice is refused.
        backEnd.addOrderAheadIngredient("P-SUB", "G-SAUCE", "Sauce", true, "I-MAYO", "Mayo", "0", false)
        backEnd.addOrderAheadIngredient("P-SUB", "G-SAUCE", "Sauce", true, "I-MUSTARD", "Mustard", "0", false)
        val screen = openOrderAhead()
        val detail = openProduct(screen, "Subs", "Italian Sub")
        waitFor("the ingredient groups") { detail.first.shows("Sauce*") && detail.first.shows("Extras") }

        // Tapped with no sauce chosen: the screen must stay open and ask for the sauce.
        detail.first.findViewById<View>(R.id.btn_add_to_order).performClick()
        waitFor("the required sauce asked for") { detail.first.shows("Choose your Sauce: it is required") }
        assertFalse(detail.first.isFinishing)

        detail.first.tap("Mustard")
        // Wheat is tapped with Mustard and Extra cheese; the cart line must list all three and
        // neither White nor Mayo.
        detail.first.tap("Wheat")
        detail.first.tap("Extra cheese")
        // Once a sauce is chosen, the group's title returns to "Sauce*" in place of the prompt.
        waitFor("the sauce chosen") { detail.first.shows("Sauce*") }
        addToOrder(screen, detail)

        openCart(screen)
        waitFor("the sub in the cart") { screen.shows("Italian Sub") }
        // The product name's parent is the cart row, which holds the detail text.
        val row = screen.window.decorView.find("Italian Sub")!!.parent as View
        val details = row.findViewById<TextView>(R.id.cart_product_tv_detail).text.toString()
        assertTrue(details, details.contains("Wheat") && details.contains("Mustard") && details.contains("Extra cheese"))
        assertFalse(details, details.contains("White") || details.contains("Mayo"))
    }

    @Test
    fun aCakeIsNotAddedWithoutItsIcingOrWithAMessageColourButNoMessageAndGoesToTheCartWithItsParts() {
        val screen = openOrderAhead()
        val opened = openProduct(screen, "Cakes", "Celebration Cake", "Cakes")
        val detail = opened.first
        waitFor("the cake's parts") { detail.shows("Cake Flavor*") && detail.shows("Icing Color*") && detail.shows("Message Color") }

        detail.findViewById<View>(R.id.btn_add_to_order).performClick()
        waitFor("the required icing asked for") { detail.shows("Choose your Icing Color: it is required") }
        // Tapping the prompt opens the icing group, and Pink is picked from it; flavour and
        // message colour are picked the same way.
        detail.tap("Choose your Icing Color: it is required")
        detail.tap("Pink")
        detail.tap("Cake Flavor*")
        detail.tap("Chocolate")
        detail.tap("Message Color")
        detail.tap("Blue")
        // Pink no longer showing means the icing group closed after the pick.
        waitFor("the icing chosen") { detail.shows("Icing Color*") && !detail.shows("Pink") }

        detail.findViewById<View>(R.id.btn_add_to_order).performClick()
        // A message colour with no message text is refused with this alert, and the screen stays
        // open.
        assertEquals("Write a message for the cake.", alert())
        assertFalse(detail.isFinishing)
        detail.findViewById<KdsGenericInput>(R.id.et_msg).setText("Happy birthday")
        addToOrder(screen, opened)

        openCart(screen)
        waitFor("the cake in the cart") { screen.shows("Celebration Cake") }
        val row = screen.window.decorView.find("Celebration Cake")!!.parent as View
        // The detail lists flavour, icing and message colour in that order, joined by commas.
        assertEquals("Chocolate, Pink, Blue", row.findViewById<TextView>(R.id.cart_product_tv_detail).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aCakesSecondSizeChosenByTouchIsPricedOnThePageAndInTheCartAndOrderedInThatSize() {
        val screen = openOrderAhead()
        val opened = openProduct(screen, "Cakes", "Sheet Cake", "Cakes")
        val detail = opened.first
        val sizes = detail.findViewById<Spinner>(R.id.sp_variant)
        fun total() = detail.findViewById<TextView>(R.id.tv_total).text.toString()
        // The total reads the first size's price before any choice, so the spinner starts on
        // Quarter sheet.
        waitFor("the cake's sizes") { detail.shows("Size") && sizes.isShown && total() == "\$19.99" }
        com.taltelin.mobile.esbg.tap(sizes.selectedView)
        // The spinner's options open in a popup window whose list shows each size's name followed
        // by its price.
        val options = shadowOf(app).latestPopupWindow.contentView as ListView
        assertEquals(listOf("Quarter sheet", "\$19.99", "Half sheet", "\$34.99"), com.taltelin.mobile.esbg.shownTexts(options))
        // The list's second child is Half sheet, chosen by touch.
        com.taltelin.mobile.esbg.tap(options.getChildAt(1))
        waitFor("the half sheet's price") { total() == "\$34.99" }
        addToOrder(screen, opened)

        openCart(screen)
        fun slots() = screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot)
        waitFor("the pickup times") { slots()?.let { it.isShown && it.count > 1 } == true }
        // The line reads the half sheet's price, the price it was added at: no price changed since.
        val line = screen.window.decorView.find("Sheet Cake")!!.parent as View
        assertEquals("\$34.99", line.findViewById<TextView>(R.id.cart_product_tv_price).text.toString())
        assertFalse(shownTexts().toString(), screen.shows("Some prices have changed since you added the items."))
        val checkout = placeOrder(screen, slots())
        assertTrue(backEnd.orderAheadOrders().single(), backEnd.orderAheadOrders().single().endsWith(": 1 x P-SHEET (V-HALF)"))
        // 9001 is the first order number, and the reorder test below expects 9002 next.
        waitFor("the confirmation") { checkout.shows("Order 9001") }
    }

    @Test
    fun addToOrderTouchedWhileTheCakesPartsLoadAddsNothing() {
        val screen = openOrderAhead()
        screen.tap("Home")
        screen.tap("Cakes")
        // Cakes is tapped twice: first as the department, then as its category, matching
        // openProduct's order.
        screen.tap("Cakes")
        screen.tap("Celebration Cake")
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        lateinit var detail: Activity
        // The stand-in answers under its own lock: held, the cake's parts stay loading.
        synchronized(backEnd) {
            detail = start(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
            // The progress overlay showing proves the parts request is still held.
            waitFor("the parts loading") { detail.findViewById<View>(R.id.fl_progress).isShown }
            // A real touch rather than performClick, so the overlay in front of the button can
            // take it.
            detail.touch(detail.findViewById(R.id.btn_add_to_order))
        }
        // Once the lock is released, the screen either finishes, meaning the cake was added, or
        // shows its parts; the assertion that follows requires the parts.
        waitFor("the cake's parts") { detail.isFinishing || detail.shows("Icing Color*") }
        assertFalse(detail.isFinishing)
        // The cart table is read off the main thread; zero rows means the touch added nothing.
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { OrderAheadDatabase(app).cartProductDao.getAll().size }.get())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCakeViewTheSizeOfItsImagesDrawsItsBase() {
        val cake = CakeView(app)
        // The cake's images are 48 px square: at 48 px the base keeps its size.
        val size = View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY)
        // Measured at exactly 48 by 48, laid out at that size, then drawn into a bitmap.
        cake.measure(size, size)
        cake.layout(0, 0, cake.measuredWidth, cake.measuredHeight)
        val drawn = Bitmap.createBitmap(cake.width, cake.height, Bitmap.Config.ARGB_8888).also { cake.draw(Canvas(it)) }
        // Full alpha at x 24, half way down, means the base is painted opaque in the middle.
        assertEquals(255, Color.alpha(drawn.getPixel(24, cake.height / 2)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCakesShapeSetOnceItIsLaidOutIsDrawnAtTheViewsSize() {
        val cake = CakeView(app)
        // Set as an activity's content so it is laid out before its shape is set, which is the
        // order this test covers.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(cake)
        shadowOf(Looper.getMainLooper()).idle()
        cake.setShape(ProductModel.CakeShape.ROUND)
        shadowOf(Looper.getMainLooper()).idle()
        val drawn = Bitmap.createBitmap(cake.width, cake.height, Bitmap.Config.ARGB_8888).also { cake.draw(Canvas(it)) }
        // The base's fill reaches the view's edge, not only the middle of its 48 px image.
        assertEquals(255, Color.alpha(drawn.getPixel(1, cake.height / 2)))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun checkoutTouchedWhileTheCartsLinesLoadOpensNothing() {
        val screen = openOrderAhead()
        addToOrder(screen, openProduct(screen, "Subs", "Italian Sub"))
        // Notes shown for an empty cart, changed prices or unavailable items; none may show while
        // the lines load or after they do.
        val notes = listOf("Your order ahead cart is empty.", "Some prices have changed since you added the items.", "Unavailable items")
        // The stand-in answers under its own lock: held, the cart's lines stay loading.
        synchronized(backEnd) {
            openCart(screen)
            waitFor("the lines loading") { screen.findViewById<View>(R.id.fl_progress).isShown }
            assertEquals(emptyList<String>(), notes.filter { screen.shows(it) })
            // A real touch on checkout while the overlay shows; it must not open the checkout.
            screen.touch(screen.findViewById(R.id.btn_checkout))
        }
        waitFor("the pickup times") { screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot)?.let { it.count > 1 } == true }
        assertEquals(emptyList<String>(), notes.filter { screen.shows(it) })
        // Drains every recorded for-result start until the first null; none of them may be the
        // checkout screen.
        val started = generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }.map { it.component!!.className }
        assertFalse(started.contains(OrderAheadCreateOrderActivity::class.java.name))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun placeOrderTouchedTwiceWhileTheOrderIsPlacedPlacesOneOrder() {
        val screen = openOrderAhead()
        addToOrder(screen, openProduct(screen, "Subs", "Italian Sub"))
        openCart(screen)
        waitFor("the pickup times") { screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot)?.let { it.count > 1 } == true }
        // The sub has no instruction, so no "Instructions" label shows on its line.
        assertFalse(shownTexts().toString(), screen.shows("Instructions"))
        // A second sub, added by touch on the line's +, counts twice in the total while the line reads the price of each.
        com.taltelin.mobile.esbg.tap(screen.window.decorView.find("+")!!)
        // Two subs at $6.99 each make $13.98.
        waitFor("two subs") { screen.findViewById<TextView>(R.id.tv_total).text.toString() == "\$13.98" }
        // The line shows the unit price with "each", not the line total.
        assertEquals(listOf("\$6.99", "each"), listOf(R.id.cart_product_tv_price, R.id.cart_product_tv_price_unit)
            .map { screen.findViewById<TextView>(it).text.toString() })
        screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_checkout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Kept so the checkout's result can be handed back to this screen later.
        val checkoutIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val checkout = start(OrderAheadCreateOrderActivity::class.java, checkoutIntent)
        // Also waits for the overlay to go, so the checkout has finished loading before its texts
        // are read.
        waitFor("the checkout") { checkout.findViewById<View>(R.id.btn_place_order).isShown && !checkout.findViewById<View>(R.id.fl_progress).isShown }
        // The pickup store shows its name and address, and no blank distance line.
        waitFor("the pickup store") { checkout.shows("Taltelin Camelback") }
        assertEquals("4724 N 20th St\nPhoenix, AZ 85016", checkout.findViewById<TextView>(R.id.tv_pickup_loc_address).text.toString())
        // A distance line may be hidden or filled in, but never shown blank.
        checkout.findViewById<TextView>(R.id.tv_pickup_loc_distance).let { assertFalse(it.isShown && it.text.isBlank()) }
        // It reads as it shows: where, the contact details, the order updates, then the total and Place order.
        assertEquals(listOf("Pickup location", "Taltelin Camelback", "4724 N 20th St\nPhoenix, AZ 85016", "Contact information", "Sign in",
            "Name", "", "Phone number", "", "Email", "", "Order updates", "Tell me when my order is ready:", "By text message",
            "Message and data rates may apply.", "By email", "\$13.98", "Place order"),
            com.taltelin.mobile.esbg.shownTexts(checkout.findViewById(R.id.fl_container)))
        checkout.findViewById<KdsGenericInput>(R.id.et_customer_name).setText("Sam Shopper")
        checkout.findViewById<KdsGenericInput>(R.id.et_customer_phone).setText("5205550123")
        checkout.findViewById<KdsGenericInput>(R.id.et_customer_email).setText("sam@example.test")
        // The stand-in answers under its own lock: held, the order stays being placed.
        synchronized(backEnd) {
            checkout.touch(checkout.findViewById(R.id.btn_place_order))
            // The overlay proves the first request is held; the second touch comes while it is in
            // flight.
            waitFor("the order being placed") { checkout.findViewById<View>(R.id.fl_progress).isShown }
            checkout.touch(checkout.findViewById(R.id.btn_place_order))
        }
        waitFor("the confirmation") { (checkout.findViewById<RecyclerView>(R.id.rv_orders)?.childCount ?: 0) > 0 }
        // One order only, although Place order was touched twice.
        assertEquals(1, backEnd.orderAheadOrders().size)
        assertTrue(shownTexts().toString(), checkout.shows("Order 9001"))
        // The confirmation reads its message first and offers Browse more last.
        com.taltelin.mobile.esbg.shownTexts(checkout.findViewById<View>(R.id.tv_msg).parent as View).let {
            assertEquals(it.toString(), listOf("Your order is placed.", "Browse more"), listOf(it.first(), it.last()))
        }

        // Browse more leaves the confirmation for Order Ahead's home with the order's status, not for the cart just ordered.
        com.taltelin.mobile.esbg.tap(checkout.window.decorView.find("Browse more")!!)
        // Browse more finishes the checkout at once; its result is then handed to the Order Ahead
        // screen.
        assertTrue(checkout.isFinishing)
        shadowOf(screen).receiveResult(checkoutIntent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // Moved back so later waits report this screen's texts.
        current = screen
        waitFor("the order's status on the home") { screen.shows("Order 9001") && screen.shows("Deli Meats") }
        // The status card reads the order's number, then its steps from left to right, as it shows them.
        com.taltelin.mobile.esbg.shownTexts(screen.findViewById(R.id.inc_order_status)).let {
            assertEquals(it.toString(), listOf("Order 9001", "Placed", "Received", "Ready"), it)
        }
        // Neither the ordered sub nor the checkout button shows, so the page returned to is not
        // the cart.
        assertFalse(shownTexts().toString(), screen.shows("Italian Sub") || screen.findViewById<View>(R.id.btn_checkout)?.isShown == true)
    }

    @Test
    fun theConfirmationStillShowsWhenItsScreenIsRecreated() {
        val screen = openOrderAhead()
        addToOrder(screen, openProduct(screen, "Subs", "Italian Sub"))
        openCart(screen)
        waitFor("the pickup times") { screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot)?.let { it.count > 1 } == true }
        screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_checkout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Built by hand instead of through start, so the controller is kept for recreate below.
        val controller = Robolectric.buildActivity(OrderAheadCreateOrderActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val checkout = controller.setup().get().also { current = it }
        waitFor("the checkout") { checkout.findViewById<View>(R.id.btn_place_order)?.isShown == true }
        checkout.tap("Sign in")
        signIn()
        // RESULT_OK with no data, as sign-in would return, makes the checkout read the saved
        // profile.
        shadowOf(checkout).receiveResult(shadowOf(checkout).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor("the account's details") { checkout.findViewById<KdsGenericInput>(R.id.et_customer_name).text == "Sam Shopper" }
        checkout.findViewById<View>(R.id.btn_place_order).performClick()
        waitFor("the confirmation") { (checkout.findViewById<RecyclerView>(R.id.rv_orders)?.childCount ?: 0) > 0 }

        // Turned, the screen keeps the order's confirmation and does not offer its checkout again.
        val turned = controller.recreate().get().also { current = it }
        waitFor("the confirmation again") { (turned.findViewById<RecyclerView>(R.id.rv_orders)?.childCount ?: 0) > 0 }
        assertFalse(shownTexts().toString(), turned.findViewById<View>(R.id.btn_place_order)?.isShown == true)
        // Still one order: recreating the screen placed nothing new.
        assertEquals(1, backEnd.orderAheadOrders().size)
    }

    @Test
    fun aPickupTimeIsPickedInTheCartAndTheOrderPlacedWithContactDetailsShowsAmongRecentOrders() {
        val screen = openOrderAhead()
        addToOrder(screen, openProduct(screen, "Sliced Meats", "Oven Roasted Turkey"))
        val sub = openProduct(screen, "Subs", "Italian Sub")
        sub.first.tap("Extra cheese")
        addToOrder(screen, sub)
        openCart(screen)
        waitFor("the two products in the cart") { screen.shows("Oven Roasted Turkey") && screen.shows("Italian Sub") }
        waitFor("the pickup times") { screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot).count > 1 }

        screen.findViewById<View>(R.id.btn_checkout).performClick()
        // Checkout with only the prompt selected is refused with an alert that names the
        // department.
        assertEquals("Pick a pickup time for Deli.", alert())

        val slots = screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot)
        assertEquals("Select a pickup time", slots.getItemAtPosition(0))
        // The last slot's text is kept to check that the recorded order carries that time.
        val time = slots.getItemAtPosition(slots.count - 1).toString()
        slots.setSelection(slots.count - 1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_checkout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val checkoutIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val checkout = start(OrderAheadCreateOrderActivity::class.java, checkoutIntent)
        waitFor("the checkout") { checkout.findViewById<View>(R.id.btn_place_order)?.isShown == true }

        val name = checkout.findViewById<KdsGenericInput>(R.id.et_customer_name)
        val phone = checkout.findViewById<KdsGenericInput>(R.id.et_customer_phone)
        val email = checkout.findViewById<KdsGenericInput>(R.id.et_customer_email)
        // Nine digits for the phone and no name: both fields must show validation while the email
        // field does not, and nothing is sent.
        phone.setText("520555012")
        email.setText("sam@example.test")
        checkout.findViewById<View>(R.id.btn_place_order).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(name.isValidationMessageShown && phone.isValidationMessageShown)
        assertFalse(email.isValidationMessageShown)
        assertTrue(backEnd.orderAheadOrders().isEmpty())

        name.setText("Sam Shopper")
        phone.setText("5205550123")
        checkout.findViewById<View>(R.id.btn_place_order).performClick()
        // Either sign of the confirmation is accepted.
        waitFor("the confirmation") { checkout.shows("Order placed") || checkout.findViewById<View>(R.id.rv_orders)?.isShown == true }
        waitFor("the order's number") { checkout.shows("Order 9001") || checkout.window.decorView.find("9001") != null }
        assertEquals(1, backEnd.orderAheadOrders().size)
        // Records read as number, store, date, time, then a colon and the lines, e.g. "9001 00001
        // <date> 08:00: 1 x P-SUB"; the leading space and trailing colon pin the match to the time
        // field.
        assertTrue(backEnd.orderAheadOrders().single(), backEnd.orderAheadOrders().single().contains(" $time:"))
        assertTrue(backEnd.orderAheadOrders().single().contains("1 x P-SUB"))

        // Recent orders ask a signed-out shopper to sign in; signed in, the order shows.
        screen.tap("Recent orders")
        shadowOf(Looper.getMainLooper()).idle()
        // For a signed-out shopper, Recent orders starts the sign-in screen for a result instead
        // of listing orders.
        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component!!.className)
        signIn()
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        waitFor("the recent order") { screen.shows("Order 9001") }
        // The sub's line reads the bread and the extra it was ordered with, at their price.
        val subLine = screen.window.decorView.find("1x Italian Sub")!!.parent as View
        // Only Extra cheese was tapped on this sub, so the bread it carries is White.
        assertEquals(listOf("White, Extra cheese", "\$7.74"), listOf(R.id.order_cart_product_tv_detail, R.id.order_cart_product_tv_price)
            .map { subLine.findViewById<TextView>(it).text.toString() })

        // The order placed again, at its first pickup time, shows its confirmation.
        screen.tap("Reorder 9001")
        // The reorder dialog is a child of the page in fl_container, found by its tag.
        val recent = screen.supportFragmentManager.findFragmentById(R.id.fl_container)!!
        waitFor("the reorder dialog") { recent.childFragmentManager.findFragmentByTag("order_ahead_reorder_dialog")?.view != null }
        val reorder = recent.childFragmentManager.findFragmentByTag("order_ahead_reorder_dialog")!!.requireView()
        assertEquals("Taltelin Camelback", reorder.findViewById<TextView>(R.id.tv_store_name).text.toString())
        // It reads as it shows: where, then when, then its two buttons.
        assertEquals(
            listOf(R.id.tv_pickup_location, R.id.tv_store_name, R.id.tv_store_full_address, R.id.tv_available_time_slot, R.id.tv_pickup_date, R.id.tv_pickup_time, R.id.btn_change_time, R.id.btn_place_order)
                .map { reorder.findViewById<TextView>(it).text.toString() },
            com.taltelin.mobile.esbg.shownTexts(reorder)
        )
        reorder.findViewById<View>(R.id.btn_place_order).performClick()
        waitFor("the reorder placed") { backEnd.orderAheadOrders().size == 2 }
        assertTrue(backEnd.orderAheadOrders()[1], backEnd.orderAheadOrders()[1].startsWith("9002 00001"))
        val started = mutableListOf<Intent>()
        // nextStartedActivityForResult removes what it returns, so each poll drains the starts
        // into the list; one of them must be a checkout marked is_reorder.
        waitFor("the reorder's confirmation") {
            started += generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }
            started.any { it.component!!.className == OrderAheadCreateOrderActivity::class.java.name && it.getBooleanExtra("is_reorder", false) }
        }
    }

    @Test
    fun aSignedOutShopperSignsInAtCheckoutAndTheFormFillsFromTheAccount() {
        val screen = openOrderAhead()
        addToOrder(screen, openProduct(screen, "Subs", "Italian Sub"))
        openCart(screen)
        waitFor("the sub in the cart") { screen.shows("Italian Sub") }
        waitFor("the pickup times") { screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot).count > 1 }
        screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_checkout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val checkout = start(OrderAheadCreateOrderActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent)
        checkout.tap("Sign in")
        // Sign in starts the sign-in screen for a result; signIn then saves the user and profile
        // it would.
        val signIn = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component!!.className)
        signIn()
        shadowOf(checkout).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        waitFor("the account's details") { checkout.findViewById<KdsGenericInput>(R.id.et_customer_name).text == "Sam Shopper" }
        assertEquals("sam@example.test", checkout.findViewById<KdsGenericInput>(R.id.et_customer_email).text)
        assertEquals("5205550123", checkout.findViewById<KdsGenericInput>(R.id.et_customer_phone).text)
        // Once the shopper is signed in, the checkout no longer offers Sign in.
        assertFalse(checkout.shows("Sign in"))
    }

    @Test
    fun afterTheDaysLastPickupTimeAnOrderIsPlacedForTomorrowAndItsConfirmationShowsTheStore() {
        val zone = ZoneId.systemDefault()
        // Set before openOrderAhead so the cart's slots are computed at 21:00.
        backEnd.setClock(Clock.fixed(LocalDate.now().atTime(21, 0).atZone(zone).toInstant(), zone))
        val screen = openOrderAhead()
        addToOrder(screen, openProduct(screen, "Sliced Meats", "Oven Roasted Turkey"))
        addToOrder(screen, openProduct(screen, "Subs", "Italian Sub"))
        openCart(screen)
        waitFor("the two products in the cart") { screen.shows("Oven Roasted Turkey") && screen.shows("Italian Sub") }
        fun slots() = screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot)
        waitFor("the pickup time") { slots().isShown }
        // The Deli's last pickup time today (20:00) is past: nothing, not even "as soon as possible", is offered.
        assertEquals(listOf("Select a pickup time"), (0 until slots().count).map { slots().getItemAtPosition(it) })
        screen.findViewById<View>(R.id.btn_checkout).performClick()
        assertEquals("Pick a pickup time for Deli.", alert())

        val tomorrow = LocalDate.now().plusDays(1)
        // The date label opens a date picker; its month is zero-based, hence monthValue - 1.
        screen.findViewById<View>(R.id.cart_department_group_tv_pickup_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Tomorrow's slots load once the date is confirmed, and the first real one is 08:00.
        waitFor("tomorrow's pickup times") { slots().count > 1 }
        assertEquals("08:00", slots().getItemAtPosition(1))
        val checkout = placeOrder(screen, slots())
        val order = backEnd.orderAheadOrders().single()
        // The record starts with order 9001, store 00001, tomorrow's date and 08:00, and names
        // both products.
        assertTrue(order, order.startsWith("9001 00001 $tomorrow 08:00:") && order.contains("P-TURKEY") && order.contains("P-SUB"))

        // The confirmation names the store, its phone and its pin on the map, and tomorrow's pickup by its date.
        waitFor("the store's phone") { checkout.shows("(602) 555-0100") }
        // The pickup line gives the 12-hour time, then "on" and tomorrow in the MMM dd, yyyy
        // pattern.
        assertTrue(shownTexts().toString(), checkout.shows("08:00 AM on " + tomorrow.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))))
        val confirmation = checkout.supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single()
        var map: GoogleMap? = null
        (confirmation.childFragmentManager.findFragmentById(R.id.map_pickup_loc) as SupportMapFragment).getMapAsync { map = it }
        waitFor("the store's pin") { map?.markers?.isNotEmpty() == true }
        val pin = map!!.markers.single().position
        assertEquals(33.5092 to -112.0470, pin.latitude to pin.longitude)

        // Order Ahead opened again shows the order's status above the departments, which a finger still reaches.
        val again = start(OrderAheadActivity::class.java, screen.intent)
        waitFor("the order's status") { again.shows("Order 9001") && again.shows("Deli Meats") }
        // On this small screen the shopper swipes the departments up until the card's name shows whole.
        val deliMeats = again.window.decorView.find("Deli Meats")!!
        val departments = again.findViewById<RecyclerView>(R.id.rv_departments)
        val (nameTop, listTop) = listOf(deliMeats, departments).map { IntArray(2).also { at -> it.getLocationOnScreen(at) }[1] }
        // Scrolls by how far the card's bottom lies below the list's bottom, or not at all when it
        // already fits, e.g. name top 700, height 40, list top 200 and height 480 scroll by 60.
        departments.scrollBy(0, maxOf(0, nameTop + deliMeats.height - listTop - departments.height))
        shadowOf(Looper.getMainLooper()).idle()
        com.taltelin.mobile.esbg.tap(deliMeats)
        waitFor("the department's products") { again.shows("Oven Roasted Turkey") }
    }

    @Test
    fun theFreshDealsListTheDepartmentsOnSaleAndTheirProducts() {
        val screen = openOrderAhead()
        screen.tap("Fresh deals")
        // A positive child count means the list of departments on sale has bound.
        waitFor("the departments on sale") { (screen.findViewById<RecyclerView>(R.id.rv_dept_list)?.childCount ?: 0) > 0 }
        assertTrue(screen.shows("Deli Meats"))
        screen.tap("See all")
        waitFor("the products on sale") { screen.shows("Oven Roasted Turkey") }
        assertFalse(screen.shows("Black Forest Ham"))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBottomBarsEntriesFitAndEachOpensItsPageWhenItsWordsAreTapped() {
        val screen = openOrderAhead()
        val bar = screen.findViewById<RecyclerView>(R.id.bottom_nav)
        // Visited in this order, ending on Home; each tap is checked by the fragment type in the
        // container.
        val pages = listOf("Recent orders" to RecentOrdersFragment::class, "Fresh deals" to FreshDealsDepartmentFragment::class,
            "Store" to StoreDetailFragment::class, "Cart" to OrderAheadCartFragment::class, "Home" to OrderAheadHomeFragment::class)
        for ((words, page) in pages) {
            // The progress overlay takes the touches while a page loads.
            waitFor("the page loaded") { !screen.findViewById<View>(R.id.fl_progress).isShown }
            // The cart's entry shows its total in place of its title.
            com.taltelin.mobile.esbg.tap(bar.find(words) ?: bar.getChildAt(bar.childCount - 1).findViewById(R.id.item_badge))
            waitFor("the page of $words") { page.isInstance(screen.supportFragmentManager.findFragmentById(R.id.fl_container)) }
        }
        // Back from a page comes back to the home, whose entry the bar marks in its action ink again; back from the
        // home, Order Ahead's first page, leaves Order Ahead rather than an empty page.
        waitFor("the page loaded") { !screen.findViewById<View>(R.id.fl_progress).isShown }
        com.taltelin.mobile.esbg.tap(bar.find("Store")!!)
        waitFor("the store's page") { screen.supportFragmentManager.findFragmentById(R.id.fl_container) is StoreDetailFragment }
        // Back from Store returns to the home fragment.
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fl_container) is OrderAheadHomeFragment)
        val ink = screen.resolveColorAttribute(R.attr.inkAction)
        // Each label's text colour is compared with the resolved action ink, and only Home's may
        // match.
        assertEquals(listOf("Home"), listOf("Home", "Recent orders", "Fresh deals", "Store").filter { (bar.find(it) as TextView).currentTextColor == ink })
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("an empty page: ${shownTexts()}", screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theBottomBarsCartTotalFollowsTheCartPageDownToItsEmptyCart() {
        val screen = openOrderAhead()
        // Each department group's name heads its departments.
        val home = com.taltelin.mobile.esbg.shownTexts(screen.findViewById(R.id.rv_departments))
        // Compared by position in the shown list: Deli, then Deli Meats, then Bakery, then Cakes.
        assertTrue(home.toString(), home.indexOf("Deli") < home.indexOf("Deli Meats") && home.indexOf("Deli Meats") < home.indexOf("Bakery") &&
            home.indexOf("Bakery") < home.indexOf("Cakes"))
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // The group's name also sits higher on screen than its first department, not just earlier
        // in the list.
        assertTrue(top(screen.window.decorView.find("Deli")!!) < top(screen.window.decorView.find("Deli Meats")!!))
        val turkey = openProduct(screen, "Sliced Meats", "Oven Roasted Turkey")
        // The thicknesses stand side by side, each where it can be tapped.
        waitFor("the thicknesses") { turkey.first.shows("Thin") }
        // The turkey has no options, so none are asked for.
        assertFalse(turkey.first.shows("Choose the options marked as required."))
        // Nor a choice of variant: no group name and no spinner show.
        assertFalse(turkey.first.findViewById<View>(R.id.tv_variant_group_name).isShown || turkey.first.findViewById<View>(R.id.sp_variant).isShown)
        com.taltelin.mobile.esbg.tap(turkey.first.window.decorView.find("Thin")!!)
        // The half pound the weight shows is the one priced: half of $7.99 a pound.
        waitFor("the weight") { turkey.first.shows("1/2 lb") }
        // Half of $7.99 is $3.995, shown as $4.00.
        waitFor("the half pound's price") { turkey.first.findViewById<TextView>(R.id.tv_total).text.toString() == "\$4.00" }
        turkey.first.findViewById<KdsGenericInput>(R.id.et_instruction).setText("Stack with paper")
        addToOrder(screen, turkey)
        addToOrder(screen, openProduct(screen, "Subs", "Italian Sub"))
        // Set after the sub is added, so the cart finds it out of stock when its lines load.
        backEnd.setOrderAheadOutOfStock("P-SUB", true)
        openCart(screen)
        waitFor("the pickup times") { screen.findViewById<Spinner>(R.id.cart_department_group_sp_pickup_time_slot)?.let { it.count > 1 } == true }
        // The heading and its note stand above the lines no longer sold.
        fun top(id: Int) = IntArray(2).also { screen.findViewById<View>(id).getLocationInWindow(it) }[1]
        waitFor("the unavailable sub") { screen.shows("Unavailable items") && screen.shows("Italian Sub") }
        val turkeyLine = screen.window.decorView.find("Oven Roasted Turkey")!!.parent as View
        // The detail reads the weight, then the thickness.
        assertEquals("1/2 lb, Thin", turkeyLine.findViewById<TextView>(R.id.cart_product_tv_detail).text.toString())
        // A line with an instruction shows it under its label.
        assertTrue(com.taltelin.mobile.esbg.shownTexts(turkeyLine).containsAll(listOf("Instructions", "Stack with paper")))
        waitFor("the heading above the unavailable lines") {
            top(R.id.tv_unavailable_title) < top(R.id.tv_unavailable_msg) && top(R.id.tv_unavailable_msg) < top(R.id.rv_unavailable)
        }

        // findViewById returns the first remove button in the hierarchy; after the tap the cart
        // must report empty and the bar's total fall to $0.00.
        com.taltelin.mobile.esbg.tap(screen.findViewById(R.id.cart_product_iv_remove))
        waitFor("the empty cart") { screen.shows("Your order ahead cart is empty.") }
        val bar = screen.findViewById<RecyclerView>(R.id.bottom_nav)
        waitFor("Cart (\$0.00) in the bar") { bar.shows("Cart (\$0.00)") }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theSearchKeyOnTheHomeListsTheDepartmentsAndProductsFound() {
        val screen = openOrderAhead()
        val search = screen.findViewById<TextView>(R.id.et_search)
        search.text = "cake"
        // onEditorAction with the search action runs the field's handler, as the keyboard's search
        // key would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val results = screen.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView()
        val departments = results.findViewById<RecyclerView>(R.id.rv_departments)
        val products = results.findViewById<RecyclerView>(R.id.rv_products)
        waitFor("the department and product found") { departments.shows("Cakes") && products.shows("Celebration Cake") }
        assertFalse(departments.shows("Deli Meats") || products.shows("Italian Sub"))
        // Each first row must show with a height above zero, so neither list is laid out
        // collapsed.
        for (row in listOf(departments.getChildAt(0), products.getChildAt(0))) assertTrue(row.isShown && row.height > 0)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theStoresFoundDependOnTheAddressSearched() {
        // A second store is turned on for Order Ahead before the screen opens.
        backEnd.setOrderAhead("660/00002", true)
        val screen = openOrderAhead()
        screen.tap("Store")
        current = screen
        waitFor("the store's details") { screen.findViewById<View>(R.id.btn_change_store)?.isShown == true }
        // The departments follow their heading, and each of the store's details its label.
        waitFor("the store's departments") { screen.shows("00001") && screen.findViewById<RecyclerView>(R.id.rv_departments).shows("Cakes") }
        val texts = com.taltelin.mobile.esbg.shownTexts(screen.findViewById(R.id.nsv_stores))
        // The Order Ahead departments heading must come right before Same-day pickup in the shown
        // texts.
        assertEquals(texts.toString(), texts.indexOf("Same-day pickup") - 1, texts.indexOf("Order Ahead departments"))
        assertEquals(listOf("General information", "Store name", "Taltelin Camelback", "Address", "4724 N 20th St", "Store number", "00001",
            "Phone", "(602) 555-0100"), texts.dropWhile { it != "General information" })
        // Directions shows the way to the store on a map.
        com.taltelin.mobile.esbg.tap(screen.findViewById(R.id.btn_directions))
        val directions = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions?.action)
        assertEquals("https://maps.google.com/maps?daddr=33.5092,-112.047", directions.dataString)
        screen.findViewById<View>(R.id.btn_change_store).performClick()
        waitFor("the store list") { screen.findViewById<View>(R.id.et_store_search)?.isShown == true }
        // Back from the store list, the store's details are titled with its name again, not "Choose a store".
        screen.onBackPressed()
        waitFor("the store's details again") { screen.findViewById<View>(R.id.btn_change_store)?.let { it.isShown && it.width > 0 } == true }
        assertEquals("Taltelin Camelback", screen.title.toString())
        com.taltelin.mobile.esbg.tap(screen.findViewById(R.id.btn_change_store))
        waitFor("the store list") { screen.findViewById<View>(R.id.et_store_search)?.isShown == true }
        // The store ordered from, above the list, takes Order Ahead orders and does not say otherwise.
        val chosen = screen.findViewById<View>(R.id.inc_selected_store)
        waitFor("the chosen store") { chosen.shows("Taltelin Camelback") }
        assertFalse(com.taltelin.mobile.esbg.shownTexts(chosen).toString(), chosen.shows("This store doesn't take Order Ahead orders."))
        // Nothing is searched yet, so nothing says that no store matches.
        assertFalse(shownTexts().toString(), screen.shows("No store matches your search."))
        // Its row reads the store's name first, then its address and its phone below.
        com.taltelin.mobile.esbg.shownTexts(chosen).let {
            val details = listOf("Taltelin Camelback", "4724 N 20th St\nPhoenix, AZ 85016", "(602) 555-0100")
            assertEquals(it.toString(), details, it.filter { text -> text in details })
            assertEquals(it.toString(), details.first(), it.first())
        }
        val search = screen.findViewById<TextView>(R.id.et_store_search)
        fun searchFor(address: String) {
            search.text = address
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        val stores = screen.findViewById<RecyclerView>(R.id.rv_stores)
        searchFor("Tucson")
        waitFor("the Tucson store") { stores.shows("Taltelin Broadway") }
        // A store's row reads its name first, then what stands below it, its note last.
        com.taltelin.mobile.esbg.shownTexts(stores.getChildAt(0)).let {
            assertEquals(it.toString(), listOf("Taltelin Broadway", "This store doesn't take Order Ahead orders."), listOf(it.first(), it.last()))
        }
        // A Tucson search lists no Roosevelt store.
        assertFalse(shownTexts().toString(), stores.shows("Taltelin Roosevelt"))
        searchFor("Roosevelt Phoenix")
        waitFor("the Roosevelt store") { stores.shows("Taltelin Roosevelt") }
        assertFalse(stores.shows("Taltelin Broadway"))
        searchFor("Flagstaff")
        // A search with no match brings up an alert rather than an empty list.
        assertEquals("No store matches your search.", alert())
        // Another Order Ahead store tapped in the list shows its details under its name; Change store makes it the home's store.
        searchFor("Roosevelt Phoenix")
        waitFor("the Roosevelt store") { stores.shows("Taltelin Roosevelt") }
        com.taltelin.mobile.esbg.tap(stores.find("Taltelin Roosevelt")!!)
        waitFor("the Roosevelt store's details") { screen.findViewById<View>(R.id.btn_change_store)?.let { it.isShown && it.width > 0 } == true && screen.shows("1 W Roosevelt St") }
        assertEquals("Taltelin Roosevelt", screen.title.toString())
        // Change store on the Roosevelt store's details makes it the home's store, whose title
        // stays that store's name.
        com.taltelin.mobile.esbg.tap(screen.findViewById(R.id.btn_change_store))
        waitFor("the Roosevelt store's home") { screen.shows("Deli Meats") }
        assertEquals("Taltelin Roosevelt", screen.title.toString())
    }

    /**
     * Used on lists and rows as well as on whole screens, so a text elsewhere on the screen does
     * not count.
     */
    private fun View.shows(text: String) = find(text) != null
}
