package com.taltelin.mobile.mypurchases

import android.os.Looper
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.databinding.CheckInLandingFragmentBinding
import com.taltelin.mobile.databinding.OnMyWayFragmentBinding
import com.taltelin.mobile.esbg.inStoreWithAnEmptyBag
import com.taltelin.mobile.esbg.openScanBagGo
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.signInAsTheShopper
import com.taltelin.mobile.esbg.startedActivity
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * My purchases as the shopper uses it, through the application and its component against the
 * back end's orders: the list, an order's details and back, details opened on their own, and the
 * rules of which orders the list shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MyPurchasesActivityTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun listsTheOrdersAndOpensTheDetailsOfOne() {
        // The back end's day is held for the test: its pending pickup order 5001 is due the day after, at its store.
        val clock = Clock.fixed(Instant.now(), ZoneId.of("America/Phoenix"))
        backEnd.setClock(clock)
        val pickup = LocalDate.now(clock).plusDays(1).atTime(10, 0).atZone(clock.zone).withZoneSameInstant(ZoneId.systemDefault())
        val activity = start(launch(MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())))

        // The past purchases: the receipt of 2026-11-30, by its day, type and status, and total.
        val texts = waitForTexts(activity) { it.contains("November 30, 2026") }
        assertTrue(texts.toString(), texts.containsAll(listOf("In Store Complete", "$7.79")))
        // The pending pickup order 5001 shows as a card with its window.
        val card = activity.window.decorView.findViewById<android.view.View>(R.id.pending_order_widget)
        val window = "${pickup.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))}, 10:00 AM - 11:00 AM"
        assertTrue(texts.toString(), texts.any { it.startsWith(window) })
        // At phone size the card and the past purchases under it are on the first screen.
        val past = textViews(activity.window.decorView).first { it.text.toString() == "Past purchases" }
        assertTrue(screenY(past) + past.height <= activity.resources.displayMetrics.heightPixels)

        tap(card)
        // The order's details: its number, its lines with what was ordered, and its total.
        val details = waitForTexts(activity) { it.contains("Taltelin White Sandwich Bread") }
        assertEquals(activity.getString(R.string.my_purchases_details_title), activity.title)
        assertTrue(details.toString(), details.containsAll(listOf("Order #5001", "Taltelin 2% Reduced Fat Milk 1 gal", "Qty: 2", "$8.97")))
        assertTrue(details.toString(), details.contains("Cancel order"))
        // The tracker reads as it shows: the order's type and window first, then each step's words before its button.
        val tracker = listOf("Order status: Pickup", "Order placed", "We received your order.", "Modify this order", "In progress")
        assertEquals(details.toString(), tracker, details.filter { it in tracker })
        // The store's address, two lines, reads above its directions.
        val address = activity.findViewById<TextView>(R.id.street_address)
        HomeScreen.idleUntil { address.text.isNotEmpty() && !address.rootView.isLayoutRequested }
        assertEquals("4724 N 20th St\nPhoenix, AZ 85016", address.text.toString())
        assertTrue(screenY(address) + address.height <= screenY(activity.findViewById(R.id.directions_icon_container)))
        // The store's map under them has a height.
        assertTrue(activity.findViewById<android.view.View>(R.id.location_map).let { it.isShown && it.height > 0 })

        // A line opens its product.
        var row = textView(activity, "Taltelin White Sandwich Bread")
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            ProductDetailFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className
        )

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(waitForTexts(activity) { it.contains("November 30, 2026") }.isNotEmpty())
    }

    @Test
    fun detailsOpenedOnTheirOwnCloseWhenLeft() {
        val summary = OrderSummary(
            "5002", OrderStatus.COMPLETE, "2026-12-01", PurchaseType.Pickup, "2026-12-01", "10:00", "11:00",
            null, null, 3.54, "66000123", null, false, null
        )
        val intent = MyPurchasesActivity.buildIntentForDetailsScreen(
            RuntimeEnvironment.getApplication(), summary, MyPurchasesDetailsAnalyticScope.HomeWidget
        )
        val activity = start(launch(intent))

        val details = waitForTexts(activity) { it.contains("Bananas") }
        assertTrue(details.toString(), details.containsAll(listOf("Complete", "Qty: 6", "Total paid", "$3.54")))
        // The status chip reads as it shows: the status, then its label and the day.
        val chip = activity.findViewById<android.view.View>(R.id.fulfillment_status_label)
        assertEquals("Completed on", chip.contentDescription)
        assertEquals(details.toString(), listOf("Complete", "", "December 1, 2026"), details.subList(details.indexOf("Complete"), details.indexOf("Complete") + 3))
        // A past order quotes its number under its label.
        assertEquals(details.toString(), "5002", details[details.indexOf("Order number") + 1])
        // Its total, too, reads under its label.
        assertEquals(details.toString(), "$3.54", details[details.indexOf("Total paid") + 1])
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * The second tab lists the products of the shopper's orders and receipts. In store (my purchases opened from
     * the drawer of Scan, Bag, Go), a row's button puts its product on the shopping list, not in the cart, and the
     * row counts it.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theRecentItemsTabListsWhatWasBought() {
        inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val inStore = openScanBagGo()
        backEnd.putInCart("ACTIVE", "0001111060900", 2, "IN_STORE")
        val cart = backEnd.cartLines("ACTIVE")
        inStore.openNavigationDrawer()
        inStore.window.decorView.findViewWithTag<android.view.View>("MY_PURCHASES").performClick()
        val activity = start(launch(shadowOf(inStore).nextStartedActivity))
        waitForTexts(activity) { it.contains("November 30, 2026") }

        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.my_purchases_tab_layout)
        tabs.selectTab(tabs.getTabAt(1))

        val texts = waitForTexts(activity) { it.contains("Taltelin Large White Eggs 12 ct") }
        assertTrue(texts.toString(), texts.contains("Taltelin 2% Reduced Fat Milk 1 gal"))
        // The retry button belongs to a failed load only.
        assertFalse(activity.findViewById<android.view.View>(R.id.recent_items_retry_button).isShown)

        var eggs = textView(activity, "Taltelin Large White Eggs 12 ct")
        while (eggs.parent !is androidx.recyclerview.widget.RecyclerView) eggs = eggs.parent as android.view.View
        val add = eggs.findViewById<TextView>(R.id.enriched_product_add)
        assertEquals("Add to list", add.text.toString())
        assertFalse(shownTexts(eggs).toString(), shownTexts(eggs).any { it.startsWith("Qty") })
        tap(add)
        // The shopper has no list yet: they agree to start one with the eggs, and the row counts them.
        val startList = CreateNewShoppingListFragment.addListInstance
        HomeScreen.idleUntil { startList.dialog?.isShowing == true }
        tap((startList.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        HomeScreen.idleUntil { shownTexts(eggs).contains("Qty: 1") }
        // The list, opened from the drawer, holds them at the back end; the cart is as it was.
        inStore.openNavigationDrawer()
        inStore.window.decorView.findViewWithTag<android.view.View>("SHOPPING_LIST").performClick()
        startedActivity<ShoppingListTabsActivity>(shadowOf(inStore).nextStartedActivity)
        HomeScreen.idleUntil { backEnd.shoppingListItems("My List") == listOf("1 Taltelin Large White Eggs 12 ct") }
        assertEquals(cart, backEnd.cartLines("ACTIVE"))
    }

    /** Turned while it asks whether to start a list, the screen drops the question it could not act on; asked again, it is. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aListQuestionTurnedWithTheScreenIsAskedAgainAndAnswered() {
        inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val inStore = openScanBagGo()
        inStore.openNavigationDrawer()
        inStore.window.decorView.findViewWithTag<android.view.View>("MY_PURCHASES").performClick()
        val screen = launch(shadowOf(inStore).nextStartedActivity)
        fun askToAddTheEggs(activity: MyPurchasesActivity): android.view.View {
            val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.my_purchases_tab_layout)
            tabs.selectTab(tabs.getTabAt(1))
            waitForTexts(activity) { it.contains("Taltelin Large White Eggs 12 ct") }
            var eggs = textView(activity, "Taltelin Large White Eggs 12 ct")
            while (eggs.parent !is androidx.recyclerview.widget.RecyclerView) eggs = eggs.parent as android.view.View
            tap(eggs.findViewById<TextView>(R.id.enriched_product_add))
            HomeScreen.idleUntil { CreateNewShoppingListFragment.addListInstance.dialog?.isShowing == true }
            return eggs
        }
        askToAddTheEggs(start(screen))

        val turned = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The question the turn rebuilt could not add the eggs: it is not shown.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.ownerActivity === turned })
        val eggs = askToAddTheEggs(turned)
        tap((CreateNewShoppingListFragment.addListInstance.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        HomeScreen.idleUntil { shownTexts(eggs).contains("Qty: 1") }
    }

    /** A pickup order still ahead of its window is placed: a quarter done, and it can be modified. */
    @Test
    fun aPendingPickupAheadOfItsWindowCanBeModified() {
        val activity = start(launch(MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())))
        waitForTexts(activity) { it.contains("November 30, 2026") }

        val card = activity.window.decorView.findViewById<android.view.View>(R.id.pending_order_widget)
        assertEquals(
            activity.getString(R.string.pending_order_state_header_pickup_placed),
            card.findViewById<TextView>(R.id.header).text.toString()
        )
        assertEquals(
            activity.getString(R.string.my_purchases_action_modify_this_order),
            card.findViewById<TextView>(R.id.primary_button).text.toString()
        )
        assertEquals(25, card.findViewById<com.taltelin.mobile.mypurchases.common.view.SegmentedProgressBar>(R.id.progress_bar).progress)
        assertEquals(android.view.View.INVISIBLE, card.findViewById<android.view.View>(R.id.secondary_button).visibility)
    }

    /** Completed pickup orders show by their receipts only; a canceled order is a past purchase. */
    @Test
    fun aCanceledOrderMovesToThePastAndACompletedPickupIsLeftToItsReceipt() {
        val cancel = Request.Builder().url(backEnd.baseUrl() + "mobileorderhistory/api/v2/orders/5001/cancel")
            .post(RequestBody.create(null, ByteArray(0))).build()
        assertEquals(200, OkHttpClient().newCall(cancel).execute().code())

        val activity = start(launch(MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())))

        val texts = waitForTexts(activity) { it.contains("Pickup Canceled") }
        assertNull(activity.window.decorView.findViewById(R.id.pending_order_widget))
        assertEquals(texts.toString(), listOf("Pickup Canceled", "In Store Complete"), texts.filter { it.endsWith("Complete") || it.endsWith("Canceled") })
    }

    @Test
    fun opensAReceiptsLinesAtTheShoppersStore() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val preferences = JsonParser.parseString(
            """{"data": {"modalityPreferences": {"activeModality": "PICKUP", "primaryModality": {"PICKUP": "p1"},
            "modalities": [{"id": "p1", "createdDate": 1, "modalityType": "PICKUP", "fallbackFulfillment": "66000101",
            "destination": {"locationId": "66000101"}, "isTrustedSource": true}]}}}"""
        ).asJsonObject
        ModalityPrefsParser(app.taltelinContext.preferencesManager).setModalityPrefsObject(preferences)
        backEnd.holdModalityPreferences(preferences)
        val activity = start(launch(MyPurchasesActivity.buildIntent(app)))
        waitForTexts(activity) { it.contains("November 30, 2026") }
        // The pending order's lines offer substitutes; the receipt's lines do not.
        activity.window.decorView.findViewById<android.view.View>(R.id.pending_order_widget).performClick()
        waitForTexts(activity) { it.contains("Allow substitutes") }
        activity.onBackPressed()
        waitForTexts(activity) { it.contains("November 30, 2026") }

        textView(activity, "November 30, 2026").performClick()

        val details = waitForTexts(activity) { it.contains("Honey Wheat Bread") }
        assertTrue(details.toString(), details.containsAll(listOf("Taltelin Large White Eggs 12 ct", "Qty: 2", "Item total", "$7.79")))
        // A receipt has no number to quote, nor tax, other fees or savings: none of their rows shows.
        assertTrue(details.toString(), details.none { it in listOf("Receipt number", "Tax", "Other fees", "Total savings", "$0.00", "Allow substitutes", "Preferred substitute") })

        // The printed receipt opens over the details, a line an item and the total.
        val menu = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        HomeScreen.idleUntil { menu.findItem(R.id.my_purchases_menu_receipt_image).isVisible }
        menu.performIdentifierAction(R.id.my_purchases_menu_receipt_image, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val receipt = activity.supportFragmentManager.findFragmentByTag("RECEIPT IMAGE FRAGMENT")!!
        val printed = textViews(receipt.requireView()).map { it.text.toString() }
        assertTrue(printed.toString(), printed.contains("Receipt of 2026-11-30"))
        // The store's header, the two items and the total.
        val lines = receipt.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.receipt_image_content)
        assertEquals(4, lines.adapter!!.itemCount)
    }

    /** A receipt's lines are asked for at the shopper's store: with none chosen they cannot load. */
    @Test
    fun aReceiptCannotOpenWithoutTheShoppersStore() {
        val activity = start(launch(MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())))
        waitForTexts(activity) { it.contains("November 30, 2026") }

        textView(activity, "November 30, 2026").performClick()

        waitForTexts(activity) { it.contains(activity.getString(R.string.my_purchases_error_invalid_modality_message)) }
    }

    /** The drawer offers my purchases to a signed-in shopper only. */
    @Test
    fun theDrawerOpensMyPurchasesOnceSignedIn() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertNull(drawerEntry(app))

        val users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("token", "refresh")))
        val home = openHome(app)
        home.window.decorView.findViewWithTag<android.view.View>("MY_PURCHASES").performClick()

        assertEquals(MyPurchasesActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * Two pickup orders ready now at a store that checks orders in: the card of one checks the
     * shopper in at a spot (a blank spot is not taken), the tracker in the other's details says
     * they are on the way; the back end keeps both.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun readyOrdersAreCheckedInFromTheirCardAndOnTheWayFromTheirTracker() {
        // Windows that hold now whatever the time: at the offset where it is midday now, they never cross midnight.
        val now = ZonedDateTime.now(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour))
        backEnd.addOrder("5101", "IN_PROGRESS", "Pickup", now.minusHours(1), now.plusHours(1))
        backEnd.addOrder("5102", "IN_PROGRESS", "Pickup", now.minusHours(2), now.plusHours(2))
        val purchases = myPurchasesFromTheDrawer().get()

        val time = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
        val card = pendingCard(purchases, "${now.minusHours(1).format(time)} - ${now.plusHours(1).format(time)}")
        assertEquals("Ready for pickup", card.findViewById<TextView>(R.id.header).text.toString())
        assertEquals("I'm on my way", card.findViewById<TextView>(R.id.secondary_button).text.toString())
        card.findViewById<TextView>(R.id.primary_button).also { assertEquals("I'm here", it.text.toString()) }.performClick()
        val checkIn = startedFrom(purchases, CheckInActivity::class.java)
        val screen = CheckInLandingFragmentBinding.bind(
            checkIn.findViewById<android.view.ViewGroup>(R.id.check_in_content_view).getChildAt(0)
        )
        assertEquals("Check in", (checkIn.findViewById<android.view.ViewGroup>(R.id.check_in_app_bar).getChildAt(0) as android.widget.Toolbar).title)
        assertTrue(textViews(screen.root).map { it.text.toString() }.contains("Your parking spot number"))
        val spot = screen.checkInSpotInput.findViewById<android.widget.EditText>(R.id.kds_input_edit_text)
        spot.setText("  ")
        assertFalse(screen.checkInSubmitButton.isEnabled)
        spot.setText(" 14 ")
        screen.checkInSubmitButton.performClick()
        HomeScreen.idleUntil { screen.checkInCompleteFrame.visibility == android.view.View.VISIBLE }
        assertEquals("14", backEnd.checkInSpot("5101"))
        // Its toolbar's up arrow goes back to my purchases.
        val toolbar = checkIn.findViewById<android.view.View>(R.id.check_in_toolbar)
        tap(ArrayList<android.view.View>().also { toolbar.findViewsWithText(it, "Navigate up", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        assertTrue(checkIn.isFinishing)

        pendingCard(purchases, "${now.minusHours(2).format(time)} - ${now.plusHours(2).format(time)}").performClick()
        lateinit var onMyWay: TextView
        HomeScreen.idleUntil {
            views(purchases.window.decorView, R.id.tracker_secondary_button).filterIsInstance<TextView>()
                .firstOrNull { it.isShown && it.text.toString() == "I'm on my way" }?.also { onMyWay = it } != null
        }
        onMyWay.performClick()
        val way = startedFrom(purchases, OnMyWayActivity::class.java)
        val wayScreen = OnMyWayFragmentBinding.bind(way.findViewById<android.view.ViewGroup>(R.id.on_my_way_nav_host_fragment).getChildAt(0))
        assertEquals("4724 N 20th St, Phoenix, AZ 85016", wayScreen.onMyWayStoreAddress.text.toString())
        // It reads top down: the opening line, the store, the time's label and the time, the driving warning, the button.
        wayScreen.run { listOf(tvOnMyWayLetUsKnow, onMyWayStoreName, onMyWayTimeHeader, onMyWayTime, onMyWayDrivingWarning, btnOnMyWaySubmit) }
            .zipWithNext { above, below -> assertTrue("$above over $below", above.height > 0 && screenY(above) + above.height <= screenY(below)) }
        tap(wayScreen.btnOnMyWaySubmit)
        HomeScreen.idleUntil { way.isFinishing }
        assertTrue(backEnd.isOnMyWay("5102"))
        assertFalse(backEnd.isOnMyWay("5101"))
        assertNull(backEnd.checkInSpot("5102"))
    }

    /** An evening delivery reads its store's day on its card, though the phone's zone is already in the next. */
    @Test
    fun anEveningWindowReadsTheStoresDayInAnotherZone() {
        val phone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val day = LocalDate.now(ZoneId.of("America/Phoenix")).plusDays(2)
            val begin = day.atTime(18, 0).atZone(ZoneId.of("America/Phoenix"))
            backEnd.addOrder("5301", "IN_PROGRESS", "Delivery", begin, begin.plusHours(2))
            pendingCard(myPurchasesFromTheDrawer().get(), "${day.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))}, 6:00 PM - 8:00 PM")
        } finally {
            java.util.TimeZone.setDefault(phone)
        }
    }

    /**
     * A ship order's details show its packages (one shipped and tracked, one not sent) and where it
     * ships; a delivery's, where it is delivered.
     */
    @Test
    fun aShipOrdersPackagesAndWhereOrdersGoShowInTheirDetails() {
        val milk = "0001111041700"
        val eggs = "0001111060900"
        backEnd.addOrder("5201", "IN_PROGRESS", "Ship", "2026-12-10")
        backEnd.addOrderLine("5201", milk, 2)
        backEnd.addOrderLine("5201", eggs, 1)
        backEnd.sendOrderTo("5201", "1 Main St", "Phoenix", "AZ", "85016")
        backEnd.addShipment("5201", null, "SHIPPED", "Shipped Dec 11", "Standard shipping", "https://tracking.test/5201", milk)
        backEnd.addShipment("5201", null, "CANCELED", null, null, null, eggs)
        // A ship order of one item, shipped, and a delivery canceled.
        backEnd.addOrder("5203", "IN_PROGRESS", "Ship", "2026-12-11")
        backEnd.addOrderLine("5203", eggs, 1)
        backEnd.addShipment("5203", null, "SHIPPED", "Shipped Dec 12", "Standard shipping", "https://tracking.test/5203", eggs)
        backEnd.addOrder("5204", "CANCELED", "Delivery", "2026-12-01")
        backEnd.addOrderLine("5204", milk, 1)
        backEnd.sendOrderTo("5204", "20 Oak Ave", "Phoenix", "AZ", "85004")
        backEnd.addOrder("5202", "IN_PROGRESS", "Delivery", "2026-12-15")
        backEnd.addOrderLine("5202", milk, 12)
        backEnd.sendOrderTo("5202", "20 Oak Ave", "Phoenix", "AZ", "85004")
        val screen = myPurchasesFromTheDrawer()
        pendingCard(screen.get(), "Items shipped: 2 of 3.")
        // Recreated with its orders showing, as a rotation or a switch to dark mode does: they show again.
        val purchases = screen.recreate().get()

        // Two of its three items are on their way.
        pendingCard(purchases, "Items shipped: 2 of 3.").performClick()
        val details = waitForTexts(purchases) { it.contains("Track package") }
        assertTrue(details.toString(), details.containsAll(listOf(
            purchases.getString(R.string.fulfillment_ships_to), "1 Main St, Phoenix, AZ 85016", "Taltelin", "Shipped Dec 11", "Standard shipping",
            "Unavailable items", "These items could not be shipped and were not charged."
        )))
        assertEquals(1, details.count { it == "Track package" })
        assertTrue(details.toString(), details.contains("Items shipped: 2 of 3."))
        assertEquals(1, views(purchases.window.decorView, R.id.shipment_header_link_image).count { it.isShown })
        textViews(purchases.window.decorView).first { it.text.toString() == "Track package" }.performClick()
        assertEquals("https://tracking.test/5201", shadowOf(purchases).nextStartedActivity.dataString)

        purchases.onBackPressed()
        pendingCard(purchases, "Delivery order placed").performClick()
        val delivery = waitForTexts(purchases) { it.contains("Delivers to") }
        assertTrue(delivery.toString(), delivery.contains("20 Oak Ave, Phoenix, AZ 85004"))

        // A one-item order's counts read right.
        purchases.onBackPressed()
        pendingCard(purchases, "Items shipped: 1 of 1.").performClick()
        val one = waitForTexts(purchases) { it.contains("Order #5203") }
        assertTrue(one.toString(), one.containsAll(listOf("We received your order. Items: 1.", "Items shipped: 1 of 1.", "Items delivered: 0 of 1.")))
        // The canceled delivery names where it was going just above the address.
        purchases.onBackPressed()
        waitForTexts(purchases) { it.contains("Delivery Canceled") }
        var canceled = textView(purchases, "Delivery Canceled")
        while (canceled.parent !is androidx.recyclerview.widget.RecyclerView) canceled = canceled.parent as android.view.View
        canceled.performClick()
        val past = waitForTexts(purchases) { it.contains("Delivering to") }
        assertEquals(past.toString(), "20 Oak Ave, Phoenix, AZ 85004", past[past.indexOf("Delivering to") + 1])
    }

    /** Opens my purchases as a signed-in shopper does, from the home's drawer; answers its controller. */
    private fun myPurchasesFromTheDrawer(): ActivityController<MyPurchasesActivity> {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials("token", "refresh")))
        val home = openHome(app)
        home.window.decorView.findViewWithTag<android.view.View>("MY_PURCHASES").performClick()
        return launch(shadowOf(home).nextStartedActivity).also { start(it) }
    }

    /** The pending order card of the list that shows a text holding [text]. */
    private fun pendingCard(activity: MyPurchasesActivity, text: String): android.view.View {
        lateinit var card: android.view.View
        HomeScreen.idleUntil {
            views(activity.window.decorView, R.id.pending_order_widget)
                .firstOrNull { textViews(it).any { view -> view.text.toString().contains(text) } }?.also { card = it } != null
        }
        return card
    }

    /** The activity [type] that [activity] started, set up with the intent it was started with. */
    private fun <T : android.app.Activity> startedFrom(activity: android.app.Activity, type: Class<T>): T {
        lateinit var intent: android.content.Intent
        HomeScreen.idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    private fun screenY(view: android.view.View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** The views of [view]'s tree with the id [id]. */
    private fun views(view: android.view.View, id: Int): List<android.view.View> =
        listOfNotNull(view.takeIf { it.id == id }) + ((view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { views(group.getChildAt(it), id) }
        } ?: emptyList())

    private fun openHome(app: MyApplication): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get().also { it.openNavigationDrawer() }
    }

    private fun drawerEntry(app: MyApplication): android.view.View? =
        openHome(app).window.decorView.findViewWithTag("MY_PURCHASES")

    private fun launch(intent: android.content.Intent): ActivityController<MyPurchasesActivity> =
        Robolectric.buildActivity(MyPurchasesActivity::class.java, intent)

    private fun start(controller: ActivityController<MyPurchasesActivity>): MyPurchasesActivity {
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar)
        return controller.setup().get()
    }

    /** The shown text views of the whole screen, in layout order. */
    private fun textViews(view: android.view.View): List<TextView> = when {
        view.visibility != android.view.View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textView(activity: MyPurchasesActivity, text: String): android.view.View =
        textViews(activity.window.decorView).first { it.text.toString() == text }.let { it.parent as android.view.View }

    /** Runs the main looper until the screen's texts satisfy [done], the service answering meanwhile. */
    private fun waitForTexts(activity: MyPurchasesActivity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = textViews(activity.window.decorView).map { it.text.toString() }
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        throw AssertionError("screen shows ${textViews(activity.window.decorView).map { it.text }}")
    }
}
