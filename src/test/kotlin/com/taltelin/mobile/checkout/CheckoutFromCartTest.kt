/*
 * Runs the whole app under Robolectric at a fixed screen size: it signs a shopper in, stores one
 * modality both in the app and on the back end, and opens checkout through the drawer's cart and
 * its checkout button. checkoutFromCart leaves the test on NewCheckoutActivity. The extension
 * helpers then wait on its checkoutHost.currentStep and drive the schedule, cart review, fallout,
 * resolution and place-order steps with taps, key events and touch events. Each helper polls with
 * HomeScreen.idleUntil before reading a view, because the steps fill in later. After an order is
 * placed, tests read it back from the back end's records, and some also read it from My purchases
 * and Modify order, opened from the home activity the helper kept.
 */
package com.taltelin.mobile.checkout

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.Wallet
import com.google.gson.JsonParser
import com.taltelin.design.components.KdsMessage
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.checkout.ui.lockerpickup.learnmore.AboutLockerPickupActivity
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A signed-in shopper checks out from the drawer's cart: the cart's checkout button opens checkout,
 * whose steps (time slot, cart review, item resolution, the order with its promo code, tip and
 * payment) end in an order the back end keeps, and the cart empties.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp")
class CheckoutFromCartTest {

    /**
     * Started in start() before each test and stopped in stop() after it.
     */
    private lateinit var backEnd: BackEndStandIn
    /**
     * Set by checkoutFromCart and used again by myPurchasesFromTheDrawer, so that helper works
     * only after a checkout has been opened.
     */
    private lateinit var home: HomeActivity

    /**
     * Milk is priced at 3.49 and eggs at 2.79 in the totals worked out below.
     */
    private val milk = "0001111041700"
    private val eggs = "0001111060900"

    @Before
    fun start() {
        // The app talks to this back end for the rest of the test, and HomeScreen.stopBackEnd in
        // stop() ends it.
        backEnd = HomeScreen.startBackEnd()
        // With the clock fixed, the windows offered and the day named in placed messages are the
        // same on each run. Tests that set their own clock read the phone's date instead.
        backEnd.setClock(Clock.fixed(Instant.parse("2026-12-14T09:30:00Z"), ZoneOffset.UTC))
        // The one card on file, ending in 1111. Place-order steps wait until their card line shows
        // those digits, and placed orders carry card-1.
        backEnd.addCard("card-1", "VISA", "Visa", "************1111", 12, 2030, true)
    }

    @After
    fun stop() {
        // Resets the Google Pay readiness that
        // googlePayIsOfferedOnlyWhenReadyAndTheCardPathStaysWhenItDoesNotPay turns on, so later
        // tests start with it off.
        Wallet.setReadyToPay(false)
        HomeScreen.stopBackEnd(backEnd)
    }

    /** The shopper's modality: pickup at store 660/00001, or delivery to a Phoenix address from it. */
    private fun preferences(modality: ModalityType, postalCode: String = "85016") = """{"data": {"modalityPreferences": {
        "activeModality": "$modality", "primaryModality": {"$modality": "m1"},
        "destinationCapabilities": {"PICKUP": true, "DELIVERY": true, "SHIP": true},
        "modalities": [{"id": "m1", "createdDate": 1, "modalityType": "$modality", "fallbackFulfillment": "66000001",
                        "destination": {"locationId": "66000001", "address": {"addressLines": ["1 Main St"], "cityTown": "Phoenix",
                                        "stateProvince": "AZ", "postalCode": "$postalCode", "countryCode": "US"}},
                        "isTrustedSource": true}]}}}"""

    /** Starts the app signed in with [modality], opens the drawer's cart and presses its checkout button. */
    private fun checkoutFromCart(modality: ModalityType, postalCode: String = "85016"): NewCheckoutActivity {
        // Kept in home, because myPurchasesFromTheDrawer opens the drawer of this same activity.
        home = HomeScreen.start().get()
        val app = home.application as MyApplication
        // The device's animations are off: the order is created without the loading animation,
        // whose composition the test resources do not package (see the README).
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Writes the same key into the System table as well as the Global one, so a read from
        // either table gives a zero scale.
        Settings.System.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The one preferences object is written both into the app's preferences and onto the back
        // end, so both sides agree that m1 is the active modality.
        val chosen = JsonParser.parseString(preferences(modality, postalCode)).asJsonObject
        ModalityPrefsParser(app.taltelinContext.preferencesManager).setModalityPrefsObject(chosen)
        backEnd.holdModalityPreferences(chosen)
        // Used only as the delivery destination below.
        val address = Address(listOf("1 Main St"), "Phoenix", postalCode = postalCode, state = "AZ", countryCode = "US")
        val store = StoreDetails(
            "66000001", "FRYS", "FRYS", null, "660", "00001", "Taltelin Camelback", Location(33.5092, -112.0470), FacilityType.I
        )
        // Pickup points the destination at the store's location id and coordinates, while delivery
        // points it at the address alone.
        val destination = if (modality == ModalityType.PICKUP) {
            Destination("66000001", null, Location(33.5092, -112.0470))
        } else {
            Destination(null, address, null)
        }
        // Runs on a worker thread, and get() blocks until both writes finish, so the database
        // holds m1 alone before the cart is opened.
        Executors.newSingleThreadExecutor().submit {
            // The modalities' database outlives earlier tests' applications: the shopper's modality is m1 alone.
            ModalityRepository(app).clearModalities()
            ModalityRepository(app).insertModality(
                Modality(
                    "m1", 1L, modality, destination, "66000001", null, 0.0, store,
                    isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
                )
            )
        }.get()
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials("shopper-token", null)))
        // Runs the bootstrap service once, synchronously, with the no-cache intent. Features set
        // on the back end before this call, such as CheckoutV2Delivery, are therefore loaded
        // before checkout opens.
        Robolectric.buildIntentService(
            BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(app, Handler(Looper.getMainLooper()))
        ).create().handleIntent()
        home.openNavigationDrawer()
        // The drawer entry tagged CART starts CartActivity. Robolectric only records the intent,
        // so it is built into an activity by hand below.
        home.window.decorView.findViewWithTag<View>("CART").performClick()
        // The theme is set before setup() creates the views.
        val cart = Robolectric.buildActivity(CartActivity::class.java, shadowOf(app).nextStartedActivity)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
        val button = cart.findViewById<Button>(R.id.cart_bottom_toolbar_button)
        // Waits until the bottom button is shown and enabled and some fragment's cart list has
        // more than one row, that is, until the cart's lines have loaded.
        HomeScreen.idleUntil {
            button.isShown && button.isEnabled && cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .any { (it.view?.findViewById<RecyclerView>(R.id.cart_list_items)?.childCount ?: 0) > 1 }
        }
        tap(button)
        lateinit var started: android.content.Intent
        // Each read of nextStartedActivity takes the next intent off the queue, so intents for
        // other activities are dropped while this waits for the checkout's intent.
        HomeScreen.idleUntil { shadowOf(app).nextStartedActivity?.also { started = it }?.component?.className == NewCheckoutActivity::class.java.name }
        // The checkout is built from the intent the cart's button started.
        return Robolectric.buildActivity(NewCheckoutActivity::class.java, started)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
    }

    private fun NewCheckoutActivity.waitForStep(step: CheckoutStep) {
        HomeScreen.idleUntil { checkoutHost.currentStep == step }
        // Runs the pending fragment transactions after the step changes, so the step's views exist
        // before the caller looks them up.
        supportFragmentManager.executePendingTransactions()
    }

    private fun NewCheckoutActivity.pressCheckoutButton() {
        val button = findViewById<Button>(R.id.checkout_button)
        // Waits for the step to enable the button before clicking it.
        HomeScreen.idleUntil { button.isEnabled }
        button.performClick()
    }

    private fun NewCheckoutActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Scrolls to "I agree to the delivery terms" and taps its words: the box is ticked. */
    private fun NewCheckoutActivity.agreeToTheDeliveryTerms() {
        val box = findViewById<CheckBox>(R.id.times_slots_terms_check)
        // The fee just shown shrinks the list, which may scroll its focused button back into view; the finger
        // waits for that scroll to end, as a touch during it would only stop the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // Scrolls the step so the box lies on screen before the touch.
        box.requestRectangleOnScreen(android.graphics.Rect(0, 0, box.width, box.height), true)
        tap(box)
        // The tap must tick the box. If the box were already ticked, the tap would untick it and
        // this assertion would fail.
        assertTrue(box.isChecked)
    }

    /** Taps the words of the [index]th window of the list [listId] once it shows windows: that row alone is checked. */
    private fun NewCheckoutActivity.pickWindow(listId: Int, index: Int) {
        val times = findViewById<RecyclerView>(listId)
        // Waits until the list has laid out the row at index.
        HomeScreen.idleUntil { times.childCount > index }
        val row = times.getChildAt(index)
        // Brings the row on screen so the tap lands on it.
        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        // The radio button carries the window's words, so tapping it picks the window as a shopper
        // would.
        tap(row.findViewById(R.id.timeslot_time_radio_button))
        // Waits until the checkout holds a slot. When an earlier pick already set one, this passes
        // at once, and the assertion below checks the new pick.
        HomeScreen.idleUntil { clickListCheckout.schedulingSlot != null }
        // Of the rows laid out, exactly the picked one is checked.
        assertEquals(listOf(index), (0 until times.childCount)
            .filter { times.getChildAt(it).findViewById<RadioButton>(R.id.timeslot_time_radio_button).isChecked })
    }

    /** Goes back from the review with the Back key and reads the checked windows of the step's list [listId]. */
    private fun NewCheckoutActivity.checkedWindowsBackFromTheReview(listId: Int): List<String> {
        waitForStep(CheckoutStep.CART_REVIEW)
        // Sends a down and an up of the Back key through the window's decor view, as a hardware
        // key press would.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        waitForStep(CheckoutStep.SCHEDULE)
        val shown = findViewById<RecyclerView>(listId)
        // Waits for more than one row before reading which rows are checked.
        HomeScreen.idleUntil { shown.childCount > 1 }
        // Returns the words of each checked radio button, such as "2 PM - 4 PM".
        return (0 until shown.childCount).map { shown.getChildAt(it).findViewById<RadioButton>(R.id.timeslot_time_radio_button) }
            .filter { it.isChecked }.map { it.text.toString() }
    }

    /** Drags the list [listId] up with a finger until its [index]th row is at the top, or the list at its end. */
    private fun NewCheckoutActivity.dragToTheTop(listId: Int, index: Int) {
        val list = findViewById<RecyclerView>(listId)
        // The list's position in the window. Only its x is used, to touch the list's middle
        // column.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        // The finger lands on the list's lowest row on the screen: the list or the step around it scrolls.
        val down = android.graphics.Rect().also { list.getGlobalVisibleRect(it) }.bottom - 5f
        // The finger lifts higher than it landed by the target row's offset in the list. For
        // example, for a row 400 pixels down an unscrolled list with the finger landing at 695, it
        // lifts at 295.
        val up = down - (list.getChildAt(index).top - list.scrollY)
        // The finger moves in steps: the first starts the drag, the rest scroll.
        val moves = (1..10).map { MotionEvent.ACTION_MOVE to down + (up - down) * it / 10 }
        // Sends a down, then ten moves of a tenth of the distance each (40 pixels in that
        // example), then an up at the end point.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to down) + moves + (MotionEvent.ACTION_UP to up)) {
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + list.width / 2f, y, 0))
        }
    }

    /** Reviews the cart (its lines shown) and goes on to the order, once the draft is created. */
    private fun NewCheckoutActivity.reviewCartAndCreateOrder(lines: Int) {
        waitForStep(CheckoutStep.CART_REVIEW)
        // The review list shows one row more than the cart has lines, so 1 line waits for 2 rows
        // and 2 lines wait for 3.
        HomeScreen.idleUntil { findViewById<RecyclerView>(R.id.cart_review_recycler_view).childCount == lines + 1 }
        // Continuing from the review creates the draft order.
        pressCheckoutButton()
    }

    /** Goes on from the step to the review and places the order with the card on file. */
    private fun NewCheckoutActivity.placeOrder(lines: Int) {
        // This press leaves the current step. The press inside reviewCartAndCreateOrder then
        // creates the draft, and the last press places the order.
        pressCheckoutButton()
        reviewCartAndCreateOrder(lines)
        waitForStep(CheckoutStep.PLACE_ORDER)
        // The place-order step is ready once its card line shows the card on file.
        HomeScreen.idleUntil { text(R.id.order_review_card).contains("1111") }
        pressCheckoutButton()
        waitForStepPlaced()
    }

    private fun NewCheckoutActivity.applyPromoCode(code: String) {
        findViewById<EditText>(R.id.promo_code_input).setText(code)
        // The apply button sends the code typed into the field.
        findViewById<View>(R.id.promo_code_apply).performClick()
    }

    @Test
    fun aPickupCartIsPlacedWithAPickupWindowAPromoCodeAndTheCardOnFile() {
        // Six milks and two eggs for pickup come to 26.52, under the 35 from which pickup is free.
        backEnd.putInCart("ACTIVE", milk, 6, "PICKUP")
        backEnd.putInCart("ACTIVE", eggs, 2, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)

        checkout.waitForStep(CheckoutStep.SCHEDULE)
        // The windows start at least two hours after 2:30 in Phoenix, one an hour at the store (the lockers' apart);
        // the shopper picks the second hour's pickup window, and its fee shows above.
        checkout.pickWindow(R.id.pickup_quotes_times, 1)
        // The window of the second hour starts at 10:00.
        assertEquals("10:00", checkout.clickListCheckout.schedulingSlot.pickupBeginTime)
        val window = checkout.findViewById<RecyclerView>(R.id.pickup_quotes_times).getChildAt(1)
        // This window shows no loyalty time indicator.
        assertEquals(View.GONE, window.findViewById<View>(R.id.timeslots_loyal_time_indicator).visibility)
        // The 4.95 pickup fee stays, because the cart is under 35.
        HomeScreen.idleUntil { checkout.text(R.id.fees_original_fee_price) == "Fee: $4.95" }
        assertEquals("Continue", checkout.text(R.id.checkout_button))
        checkout.pressCheckoutButton()
        checkout.reviewCartAndCreateOrder(lines = 2)

        // The review's button places the order; back on the cart's review it goes on again.
        checkout.waitForStep(CheckoutStep.PLACE_ORDER)
        HomeScreen.idleUntil { checkout.text(R.id.order_review_card).contains("1111") }
        assertEquals("Place order", checkout.text(R.id.checkout_button))
        // Going back from the place-order step returns to the cart review. Continuing from there
        // creates the draft again before the order is placed.
        checkout.onBackPressed()
        checkout.waitForStep(CheckoutStep.CART_REVIEW)
        assertEquals("Continue", checkout.text(R.id.checkout_button))
        checkout.reviewCartAndCreateOrder(lines = 2)
        checkout.waitForStep(CheckoutStep.PLACE_ORDER)
        HomeScreen.idleUntil { checkout.text(R.id.order_review_card).contains("1111") }
        assertEquals("Place order", checkout.text(R.id.checkout_button))
        // A pickup order offers no tip, and with Google Pay not ready no Google Pay button is
        // shown.
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.order_review_tip).visibility)
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.order_review_google_pay).visibility)
        // The code is typed in lower case and comes back as SAVE5 in the promo list.
        checkout.applyPromoCode("save5")
        val promos = checkout.findViewById<RecyclerView>(R.id.order_review_promos)
        HomeScreen.idleUntil { promos.childCount == 1 }
        assertEquals("SAVE5", promos.getChildAt(0).findViewById<TextView>(R.id.promo_promo_id).text.toString())
        // 6 x 3.49 + 2 x 2.79 = 26.52, free pickup from $35 not reached (4.95), tax 2.28, less $5.
        assertEquals("Total $28.75", checkout.text(R.id.checkout_total))
        checkout.pressCheckoutButton()

        checkout.waitForStepPlaced()
        val orderId = checkout.clickListCheckout.newOrderId
        // The order as the back end recorded it, in JSON: fulfillment type, card, promo codes,
        // total and items, as the app sent them.
        val placed = backEnd.placedOrder(orderId)
        assertEquals("PICKUP", placed.get("fulfillmentType").asString)
        assertEquals("card-1", placed.get("cardId").asString)
        // The JSON array's text, with the code in quotes.
        assertEquals("[\"SAVE5\"]", placed.get("promoCodes").toString())
        assertEquals(28.75, placed.get("orderTotal").asDouble, 0.001)
        assertEquals("Order $orderId is placed for Pickup on Mon, Dec 14, 10:00am - 11:00am.", checkout.text(R.id.checkout_message))
        // The active cart empties after the order is placed, not necessarily at once, so this
        // waits for it.
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").isEmpty() }
    }

    /**
     * Waits until the host shows the order-placed step.
     */
    private fun NewCheckoutActivity.waitForStepPlaced() =
        HomeScreen.idleUntil { checkoutHost.currentStep == CheckoutStep.ORDER_PLACED }

    @Test
    fun aDeliveryCartIsPlacedWithADeliveryWindowAndATip() {
        // Twelve milks for delivery: 41.88.
        backEnd.putInCart("ACTIVE", milk, 12, "DELIVERY")
        val checkout = checkoutFromCart(ModalityType.DELIVERY)

        checkout.waitForStep(CheckoutStep.SCHEDULE)
        // The second window in the delivery list, read back below as "2 PM - 4 PM".
        checkout.pickWindow(R.id.time_slots_time_recycler_view, 1)
        // The fee shows once the window is priced, and neither the missing-address error nor the
        // fee error shows.
        HomeScreen.idleUntil { checkout.findViewById<View>(R.id.fees_final_fee_price).isShown }
        assertFalse(checkout.findViewById<View>(R.id.fees_no_address_error).isShown)
        assertFalse(checkout.findViewById<View>(R.id.fees_error_view).isShown)
        // A delivery step goes on only once the terms are agreed to, as
        // aDeliveryWindowGoesOnOnlyOnceTheDeliveryTermsAreAgreedTo shows.
        checkout.agreeToTheDeliveryTerms()
        checkout.pressCheckoutButton()
        // Back from the review the step still shows the second window picked, and the checkout holds it.
        assertEquals(listOf("2 PM - 4 PM"), checkout.checkedWindowsBackFromTheReview(R.id.time_slots_time_recycler_view))
        assertEquals("14:00", checkout.clickListCheckout.schedulingSlot.pickupBeginTime)
        // The box comes back unticked after the review: agreeToTheDeliveryTerms asserts that its
        // tap ticks the box, which would fail if the tick had stayed.
        checkout.agreeToTheDeliveryTerms()
        checkout.pressCheckoutButton()
        checkout.reviewCartAndCreateOrder(lines = 1)

        checkout.waitForStep(CheckoutStep.PLACE_ORDER)
        HomeScreen.idleUntil { checkout.text(R.id.order_review_card).contains("1111") }
        // Opens the tipping sheet.
        checkout.findViewById<View>(R.id.order_review_tip).performClick()
        lateinit var sheet: androidx.fragment.app.Fragment
        HomeScreen.idleUntil {
            // The sheet is a child fragment of the current step's fragment, found by its tag and
            // waited on until its view exists.
            checkout.supportFragmentManager.findFragmentById(R.id.checkout_step_container)!!
                .childFragmentManager.findFragmentByTag("TippingBottomSheetFragment")?.also { sheet = it }?.view != null
        }
        val options = sheet.requireView().findViewById<android.widget.LinearLayout>(R.id.tipping_options)
        // 15% of 12 x 3.49 = 41.88 is 6.28.
        val fifteen = (0 until options.childCount).map { options.getChildAt(it) }.filterIsInstance<Button>()
            .first { it.text.toString() == "$6.28 (15%)" }
        // Picks the 15% tip.
        fifteen.performClick()
        // 41.88 + 9.95 delivery + 3.60 tax + 6.28 tip.
        HomeScreen.idleUntil { checkout.text(R.id.checkout_total) == "Total $61.71" }
        checkout.pressCheckoutButton()

        checkout.waitForStepPlaced()
        val placed = backEnd.placedOrder(checkout.clickListCheckout.newOrderId)
        assertEquals("DELIVERY", placed.get("fulfillmentType").asString)
        assertEquals(6.28, placed.get("tip").asDouble, 0.001)
        // Placing the order releases the window it held.
        assertEquals(listOf<String>(), backEnd.reservedWindows())
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").isEmpty() }

        // My purchases reads the order as placed: a delivery in its window, to the address, with its fee and tipped total.
        val purchases = myPurchasesFromTheDrawer()
        lateinit var card: View
        HomeScreen.idleUntil {
            // My purchases lists orders in pending-order widgets, so the card is found among all
            // of the window's views by its id and its words.
            views(purchases.window.decorView).firstOrNull { it.id == R.id.pending_order_widget && "Delivery order placed" in shownTexts(it) }
                ?.also { card = it } != null
        }
        // The message lists all texts read, so a failing run shows what the card held.
        assertTrue(shownTexts(card).toString(), "Mon, Dec 14, 2:00 PM - 4:00 PM at 1 Main St" in shownTexts(card))
        // Tapping the card opens the order's details in the same activity.
        tap(card)
        HomeScreen.idleUntil { shownTexts(purchases.window.decorView).contains("Delivers to") }
        val details = shownTexts(purchases.window.decorView)
        assertTrue(details.toString(), details.containsAll(listOf("1 Main St, Phoenix, AZ 85016", "Delivery fee", "$9.95", "$61.71")))
    }

    /**
     * Placed one afternoon for the next day, a pickup from $35 and an Instacart delivery read back in My purchases
     * ordered that day, each at the fee its window quoted: the pickup's waived fee struck through beside "FREE".
     */
    @Test
    fun ordersForTomorrowKeepTheDayPlacedAndTheFeesTheirWindowsQuoted() {
        // The day placed follows the phone's, so the next day's windows lie ahead of the phone's clock, not in progress.
        val placed = LocalDate.now(ZoneOffset.UTC).plusDays(1)
        // 23:30 UTC is 4:30 PM in Phoenix, which keeps UTC-7 all year, so the orders are placed in
        // the afternoon of the phone's next day.
        backEnd.setClock(Clock.fixed(placed.atTime(23, 30).toInstant(ZoneOffset.UTC), ZoneOffset.UTC))
        backEnd.putInCart("ACTIVE", milk, 12, "PICKUP")
        val pickup = checkoutFromCart(ModalityType.PICKUP)
        pickup.waitForStep(CheckoutStep.SCHEDULE)
        // The first pickup window.
        pickup.pickWindow(R.id.pickup_quotes_times, 0)
        // 12 x 3.49 = 41.88: pickup is free from $35.
        HomeScreen.idleUntil { pickup.findViewById<View>(R.id.fees_pickup_free_tag).isShown }
        val fee = pickup.findViewById<TextView>(R.id.fees_original_fee_price)
        assertEquals("Fee: $4.95", fee.text.toString())
        // The 4.95 fee is struck through because the 41.88 order is over 35.
        assertTrue(fee.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("FREE", pickup.text(R.id.fees_pickup_free_tag))
        // Places the pickup order with the card on file, which empties the cart.
        pickup.placeOrder(lines = 1)

        // The cart is filled again for the second order, this time for delivery.
        backEnd.putInCart("ACTIVE", milk, 12, "DELIVERY")
        // This postal code is priced at the Instacart provider's 7.95, as the fee below shows, not
        // at the 9.95 of the other delivery test.
        val delivery = checkoutFromCart(ModalityType.DELIVERY, postalCode = "85719")
        delivery.waitForStep(CheckoutStep.SCHEDULE)
        delivery.pickWindow(R.id.time_slots_time_recycler_view, 0)
        HomeScreen.idleUntil { delivery.text(R.id.fees_final_fee_price) == "Fee: $7.95" }
        delivery.agreeToTheDeliveryTerms()
        delivery.pressCheckoutButton()
        delivery.reviewCartAndCreateOrder(lines = 1)
        delivery.waitForStep(CheckoutStep.PLACE_ORDER)
        // 41.88 + 7.95 Instacart delivery + 3.60 tax.
        HomeScreen.idleUntil { delivery.text(R.id.order_review_card).contains("1111") }
        assertEquals("Total $53.43", delivery.text(R.id.checkout_total))
        delivery.pressCheckoutButton()
        delivery.waitForStepPlaced()

        val purchases = myPurchasesFromTheDrawer()
        // Pairs each order type with the texts its details must show: the delivery's fee and
        // total, and the pickup's waived fee beside FREE.
        for ((type, fees) in listOf("Delivery" to listOf("$7.95", "$53.43"), "Pickup" to listOf("$4.95", "FREE"))) {
            lateinit var card: View
            HomeScreen.idleUntil {
                // Both orders are listed, so the card is matched by its type's words, and isShown
                // keeps only a card whose view and ancestors are visible.
                views(purchases.window.decorView).firstOrNull { it.id == R.id.pending_order_widget && it.isShown && "$type order placed" in shownTexts(it) }
                    ?.also { card = it } != null
            }
            tap(card)
            // Both were ordered on the day placed for the day after.
            val ordered = "Ordered " + placed.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
            // Waits for the details to show the type's fee label and the "Ordered" line with the
            // day placed, written as full month, day and year in US style.
            HomeScreen.idleUntil { shownTexts(purchases.window.decorView).containsAll(listOf("$type fee", ordered)) }
            val details = shownTexts(purchases.window.decorView)
            assertTrue(details.toString(), details.containsAll(fees))
            val waived = purchases.findViewById<TextView>(R.id.fulfillment_fee_original_value)
            // The original fee shows struck through for the pickup only. For the delivery it is
            // hidden or not struck through.
            assertEquals(type == "Pickup", waived.isShown && waived.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
            // Returns to the list before the next card is looked up.
            purchases.onBackPressed()
        }
    }

    /** Opens My purchases as the shopper does, from home's drawer. */
    private fun myPurchasesFromTheDrawer(): MyPurchasesActivity {
        home.openNavigationDrawer()
        // The drawer entry tagged MY_PURCHASES starts My purchases from home, so the intent is
        // read from home's shadow rather than the application's.
        home.window.decorView.findViewWithTag<View>("MY_PURCHASES").performClick()
        lateinit var started: android.content.Intent
        HomeScreen.idleUntil { shadowOf(home).nextStartedActivity?.also { started = it }?.component?.className == MyPurchasesActivity::class.java.name }
        // Built by hand from that intent, with the platform's Material light theme without an
        // action bar.
        return Robolectric.buildActivity(MyPurchasesActivity::class.java, started)
            .apply { get().setTheme(android.R.style.Theme_Material_Light_NoActionBar) }.setup().get()
    }

    /**
     * Returns every view under view, starting with view itself, then each child's subtree in child
     * order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Milk and bread placed with substitutes off read "Do Not Substitute" on Modify order, and a quantity change keeps it;
     * a substitute chosen for the bread has the order's details tick its "Allow substitutes".
     */
    @Test
    fun linesPlacedWithoutSubstitutesAreModifiedWithoutThem() {
        val bread = "0001111009876"
        // Two milks and one bread for pickup.
        backEnd.putInCart("ACTIVE", milk, 2, "PICKUP")
        backEnd.putInCart("ACTIVE", bread, 1, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        checkout.pickWindow(R.id.pickup_quotes_times, 0)
        checkout.pressCheckoutButton()
        checkout.waitForStep(CheckoutStep.CART_REVIEW)
        val review = checkout.findViewById<RecyclerView>(R.id.cart_review_recycler_view)
        // Two lines show three rows.
        HomeScreen.idleUntil { review.childCount == 3 }
        // The first row carries the allow-all-substitutes box. Tapping it turns substitutes off
        // for both lines, which Modify order then shows as Do Not Substitute twice.
        tap(review.getChildAt(0).findViewById(R.id.checkbox_allow_all_substitutes))
        checkout.pressCheckoutButton()
        checkout.waitForStep(CheckoutStep.PLACE_ORDER)
        HomeScreen.idleUntil { checkout.text(R.id.order_review_card).contains("1111") }
        checkout.pressCheckoutButton()
        checkout.waitForStepPlaced()
        val orderId = checkout.clickListCheckout.newOrderId

        val purchases = myPurchasesFromTheDrawer()
        // The order's card as shown now: My purchases lays its list out anew once the order is modified.
        fun card(): View {
            // Looked up anew on each call, because the list is laid out again after the order is
            // modified and an earlier view may be gone.
            lateinit var card: View
            HomeScreen.idleUntil {
                views(purchases.window.decorView).firstOrNull { it.id == R.id.pending_order_widget && it.isShown && "Dec 14" in shownTexts(it).toString() }
                    ?.also { card = it } != null
            }
            return card
        }
        // The card's primary button starts Modify order for this order.
        tap(card().findViewById(R.id.primary_button))
        lateinit var started: android.content.Intent
        HomeScreen.idleUntil { shadowOf(purchases).nextStartedActivity?.also { started = it } != null }
        // Built by hand from the intent that My purchases started.
        val modify = Robolectric.buildActivity(ModifyOrderActivity::class.java, started).setup().get()
        // Waits until the order's lines have loaded.
        HomeScreen.idleUntil { "Taltelin White Sandwich Bread" in shownTexts(modify.window.decorView) }
        val lines = shownTexts(modify.window.decorView)
        assertEquals(lines.toString(), 2, lines.count { it == "Substitute: Do Not Substitute" })

        val rows = modify.findViewById<RecyclerView>(R.id.modify_order_items)
        // Raises the milk, in the first row, from 2 to 3.
        tap(rows.getChildAt(0).findViewById(R.id.modify_order_item_increase))
        HomeScreen.idleUntil { "Qty: 3" in shownTexts(modify.window.decorView) }
        // Opens the substitute search for the bread, in the second row.
        tap(rows.getChildAt(1).findViewById(R.id.modify_order_item_change_sub))
        lateinit var similar: RecyclerView
        HomeScreen.idleUntil {
            // The search is a fragment found by its tag, waited on until its results list shows
            // exactly one product.
            modify.supportFragmentManager.findFragmentByTag("preferred_subs_search")?.view
                ?.findViewById<RecyclerView>(R.id.preferred_sub_search_results)?.also { similar = it }?.childCount == 1
        }
        assertEquals("Honey Wheat Bread", shownTexts(similar.getChildAt(0)).first())
        // Chooses that product as the bread's substitute.
        tap(similar.getChildAt(0).findViewById(R.id.choose_this_item_btn))
        HomeScreen.idleUntil { "Substitute: Honey Wheat Bread" in shownTexts(modify.window.decorView) }
        // Saving sends the changes and closes the activity.
        tap(modify.findViewById(R.id.modify_order_save))
        HomeScreen.idleUntil { modify.isFinishing }
        // Each item reads as upc, quantity and substitute. The milk's quantity changed and its Do
        // Not Substitute was kept, and the bread got its substitute.
        assertEquals(listOf("$milk 3 Do Not Substitute", "$bread 1 Honey Wheat Bread"), backEnd.orderItems(orderId))

        // Tapping the card, found again, opens the order's details.
        tap(card())
        HomeScreen.idleUntil { "Qty: 3" in shownTexts(purchases.window.decorView) }
        // For each line title, finds the row holding it and reads its allow-substitutes box as
        // ticked only if the box is both shown and checked.
        val allowed = listOf("Taltelin 2% Reduced Fat Milk 1 gal", "Taltelin White Sandwich Bread").map { title ->
            var row: View = views(purchases.window.decorView).first { it is TextView && it.isShown && it.text.toString() == title }
            // Climbs from the title to the view the RecyclerView holds, so the box is looked up
            // within that line's row.
            while (row.parent !is RecyclerView) row = row.parent as View
            row.findViewById<CheckBox>(R.id.checkbox_allow_substitutes).let { it.isShown && it.isChecked }
        }
        // Only the bread, which now has a substitute, allows substitutes.
        assertEquals(listOf(false, true), allowed)
    }

    /** At the start command's size the step scrolls as a whole, "View more times" and the sixth window included. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun withCheckoutV2DeliveryTheAddressesWindowsAreQuotedAndOneIsHeldForTheOrder() {
        // The feature is set before checkoutFromCart, whose bootstrap run loads it.
        backEnd.setFeature("frys", null, "CheckoutV2Delivery", true)
        backEnd.putInCart("ACTIVE", milk, 12, "DELIVERY")
        val checkout = checkoutFromCart(ModalityType.DELIVERY)

        checkout.waitForStep(CheckoutStep.SCHEDULE)
        // Today's windows start at 12:00 (two hours after 9:30 or later); tomorrow's six show five until
        // "View more times" shows the sixth, 6 PM - 8 PM, and the button goes.
        val dates = checkout.findViewById<RecyclerView>(R.id.delivery_quotes_dates)
        HomeScreen.idleUntil { dates.childCount > 1 }
        // The second day listed.
        tap(dates.getChildAt(1))
        val times = checkout.findViewById<RecyclerView>(R.id.delivery_quotes_times)
        val viewMore = checkout.findViewById<Button>(R.id.delivery_quotes_view_more_times)
        // Five of the day's six windows show, together with the button that shows the rest.
        HomeScreen.idleUntil { times.childCount == 5 && viewMore.isShown }
        // Scrolls the button into view before tapping it, on this small screen where the whole
        // step scrolls.
        viewMore.requestRectangleOnScreen(android.graphics.Rect(0, 0, viewMore.width, viewMore.height), true)
        tap(viewMore)
        assertEquals(6, times.childCount)
        assertFalse(viewMore.isShown)
        // The sixth row is dragged to the top as a finger would before pickWindow taps it.
        checkout.dragToTheTop(R.id.delivery_quotes_times, 5)
        checkout.pickWindow(R.id.delivery_quotes_times, 5)
        // The sixth window starts at 18:00.
        assertEquals("18:00", checkout.clickListCheckout.schedulingSlot.pickupBeginTime)
        // placeOrder ticks no terms box, so with CheckoutV2Delivery on the step goes on without
        // one.
        checkout.placeOrder(lines = 1)

        assertEquals("DELIVERY", backEnd.placedOrder(checkout.clickListCheckout.newOrderId).get("fulfillmentType").asString)
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").isEmpty() }
    }

    /**
     * The store's day has twenty windows: five show, "View more times" shows the rest, and one after noon is placed;
     * back from the review the step still shows it picked.
     */
    @Test
    fun aPickupWindowAfterNoonIsPlacedAfterViewMoreTimes() {
        // Six milks for pickup: 20.94.
        backEnd.putInCart("ACTIVE", milk, 6, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        val times = checkout.findViewById<RecyclerView>(R.id.pickup_quotes_times)
        val viewMore = checkout.findViewById<Button>(R.id.pickup_quotes_view_more_times)
        HomeScreen.idleUntil { times.childCount == 5 && viewMore.isShown }
        assertEquals("View more times", viewMore.text.toString())
        tap(viewMore)
        // Once every window shows, the button goes.
        assertFalse(viewMore.isShown)
        // The expanded list scrolls above the lockers' link, which keeps its room.
        assertTrue(checkout.findViewById<View>(R.id.pickup_quotes_locker_learn_more).height > 0)
        // The index of the first row reading 3 PM.
        val afterNoon = (0 until times.childCount)
            .first { times.getChildAt(it).findViewById<TextView>(R.id.timeslot_time_radio_button).text.startsWith("3 PM") }
        // Dragged to the top so the row is on screen to tap.
        checkout.dragToTheTop(R.id.pickup_quotes_times, afterNoon)
        checkout.pickWindow(R.id.pickup_quotes_times, afterNoon)
        assertEquals("15:00", checkout.clickListCheckout.schedulingSlot.pickupBeginTime)
        checkout.pressCheckoutButton()
        // Pickup windows read as an hour with the time zone.
        assertEquals(listOf("3 PM - 4 PM MST"), checkout.checkedWindowsBackFromTheReview(R.id.pickup_quotes_times))
        assertEquals("15:00", checkout.clickListCheckout.schedulingSlot.pickupBeginTime)
        checkout.placeOrder(lines = 1)

        val orderId = checkout.clickListCheckout.newOrderId
        assertEquals("PICKUP", backEnd.placedOrder(orderId).get("fulfillmentType").asString)
        // The message names the clock's day and the 3:00pm to 4:00pm window.
        assertEquals("Order $orderId is placed for Pickup on Mon, Dec 14, 3:00pm - 4:00pm.", checkout.text(R.id.checkout_message))
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").isEmpty() }
    }

    @Test
    fun anUnavailableItemIsReplacedBeforeTheOrderIsPlaced() {
        backEnd.putInCart("ACTIVE", milk, 6, "PICKUP")
        backEnd.putInCart("ACTIVE", eggs, 2, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        checkout.pickWindow(R.id.pickup_quotes_times, 0)
        // The eggs sell out after the window was quoted.
        backEnd.setOutOfStock(eggs)
        checkout.pressCheckoutButton()
        // Two lines, because the eggs are still in the cart when the draft is created.
        checkout.reviewCartAndCreateOrder(lines = 2)

        // The draft finds the eggs out of stock, so the step after the review is ITEM_FALLOUT.
        checkout.waitForStep(CheckoutStep.ITEM_FALLOUT)
        val unavailable = checkout.findViewById<RecyclerView>(R.id.item_fallout_recycler_view)
        HomeScreen.idleUntil { unavailable.childCount == 1 }
        assertEquals("Taltelin Large White Eggs 12 ct", unavailable.getChildAt(0).findViewById<TextView>(R.id.item_fallout_title).text.toString())
        // Find new item opens item resolution for that line.
        unavailable.getChildAt(0).findViewById<View>(R.id.item_fallout_find_new_item).performClick()

        checkout.waitForStep(CheckoutStep.ITEM_RESOLUTION)
        val replacements = checkout.findViewById<RecyclerView>(R.id.resolution_recycler)
        // Waits until candidate replacements show.
        HomeScreen.idleUntil { replacements.isShown && replacements.childCount > 0 }
        // A product the cart does not hold yet replaces the eggs.
        (0 until replacements.childCount).map { replacements.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.enriched_product_title).text != "Taltelin 2% Reduced Fat Milk 1 gal" }
            .findViewById<View>(R.id.enriched_product_add).performClick()
        // Waits until the eggs' line has left the active cart. Cart lines start with their upc.
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").none { it.startsWith(eggs) } }
        // Continuing goes back to the fallout step, which now lists nothing.
        checkout.pressCheckoutButton()

        checkout.waitForStep(CheckoutStep.ITEM_FALLOUT)
        HomeScreen.idleUntil { checkout.findViewById<RecyclerView>(R.id.item_fallout_recycler_view).childCount == 0 }
        // Milk and the replacement make two lines. placeOrder goes on from the fallout step to the
        // review and places the order.
        checkout.placeOrder(lines = 2)

        val upcs = backEnd.placedOrder(checkout.clickListCheckout.newOrderId).getAsJsonArray("items")
            .map { it.asJsonObject.get("upc").asString }
        assertTrue(milk in upcs)
        assertTrue(eggs !in upcs)
        // Exactly the milk and the one replacement.
        assertEquals(2, upcs.size)
    }

    /** The store quotes its windows without the eggs, sold out: each row says so, and its "View items" names them. */
    @Test
    fun aPickupWindowsViewItemsNamesTheItemsItLeavesOut() {
        backEnd.putInCart("ACTIVE", milk, 6, "PICKUP")
        backEnd.putInCart("ACTIVE", eggs, 2, "PICKUP")
        // The eggs are out of stock before the windows are quoted, so the windows report them
        // missing.
        backEnd.setOutOfStock(eggs)
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        val times = checkout.findViewById<RecyclerView>(R.id.pickup_quotes_times)
        HomeScreen.idleUntil { times.childCount > 1 }

        // The second window's row.
        val row = times.getChildAt(1)
        assertEquals("1 item is not available at this time", row.findViewById<TextView>(R.id.items_availability_label).text.toString())
        // The row reads its time before the note under it, and a day its name before its date.
        val time = row.findViewById<RadioButton>(R.id.timeslot_time_radio_button).text.toString()
        // Empty texts are dropped. The row reads its window, then the note, then the View items
        // button, in that order.
        assertEquals(listOf(time, "1 item is not available at this time", "View items"), shownTexts(row).filter { it.isNotEmpty() })
        val day = checkout.findViewById<RecyclerView>(R.id.pickup_quotes_dates).getChildAt(1)
        // A day row's shown texts are its title, then its date.
        assertEquals(listOf(R.id.timeslots_date_title, R.id.timeslots_date_date).map { day.findViewById<TextView>(it).text.toString() }, shownTexts(day))
        row.findViewById<Button>(R.id.pickup_quote_view_items_button).performClick()
        // View items opens an alert dialog titled with the note and naming the missing items.
        HomeScreen.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("1 item is not available at this time", shadowOf(dialog).title.toString())
        assertEquals("Taltelin Large White Eggs 12 ct", shadowOf(dialog).message.toString())
    }

    @Test
    fun googlePayIsOfferedOnlyWhenReadyAndTheCardPathStaysWhenItDoesNotPay() {
        // Google Pay reports ready, so the place-order step offers it.
        Wallet.setReadyToPay(true)
        backEnd.putInCart("ACTIVE", milk, 6, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        checkout.pickWindow(R.id.pickup_quotes_times, 0)
        checkout.pressCheckoutButton()
        checkout.reviewCartAndCreateOrder(lines = 1)
        checkout.waitForStep(CheckoutStep.PLACE_ORDER)

        val googlePay = checkout.findViewById<View>(R.id.order_review_google_pay)
        HomeScreen.idleUntil { googlePay.visibility == View.VISIBLE }
        // The payment does not complete. The step shows a message and keeps card-1 selected.
        googlePay.performClick()
        HomeScreen.idleUntil { checkout.findViewById<View>(R.id.order_review_message).visibility == View.VISIBLE }
        assertEquals(
            "Google Pay did not complete the payment. Your card on file stays selected.",
            checkout.text(R.id.order_review_message)
        )
        // Waits for the card to be selected again before reading it.
        HomeScreen.idleUntil { checkout.clickListCheckout.selectedCardId != null }
        assertEquals("card-1", checkout.clickListCheckout.selectedCardId)
    }

    @Test
    fun theStoresLockerWindowsLeadToAboutLockerPickup() {
        // A single milk is enough for pickup windows, and the lockers' link shows.
        backEnd.putInCart("ACTIVE", milk, 1, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        val learnMore = checkout.findViewById<TextView>(R.id.pickup_quotes_locker_learn_more)
        HomeScreen.idleUntil { learnMore.visibility == View.VISIBLE }

        learnMore.performClick()
        // The link starts About locker pickup from the checkout, so the intent is read off the
        // checkout's shadow.
        val started = shadowOf(checkout).nextStartedActivity
        assertEquals(AboutLockerPickupActivity::class.java.name, started.component!!.className)
        // Built by hand so its body can be read.
        val about = Robolectric.buildActivity(AboutLockerPickupActivity::class.java, started).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.about_locker_pickup_body).text.contains("locker"))
    }

    /**
     * The store's windows read each hour once; "Locker pickup" shows the lockers' windows instead, and the one
     * picked there is placed as a locker pickup.
     */
    @Test
    fun aLockerWindowPickedAfterTheSwitchIsPlacedAsALockerPickup() {
        backEnd.putInCart("ACTIVE", milk, 6, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        val times = checkout.findViewById<RecyclerView>(R.id.pickup_quotes_times)
        fun shown() = (0 until times.childCount)
            .map { times.getChildAt(it).findViewById<RadioButton>(R.id.timeslot_time_radio_button).text.toString() }
        // Five rows show before View more times.
        HomeScreen.idleUntil { times.childCount == 5 }
        // Each hour appears once among the store's rows.
        assertEquals(shown().distinct(), shown())
        // Before any pick, the checkout's slot is of the standard type.
        assertEquals("STANDARD", checkout.clickListCheckout.schedulingSlot.slotType)
        val stores = shown()

        val lockers = checkout.findViewById<TextView>(R.id.pickup_quotes_locker_switch)
        assertEquals("Locker pickup", lockers.text.toString())
        tap(lockers)
        // The switch alone sets the slot type to LOCKER, before any window is picked.
        HomeScreen.idleUntil { checkout.clickListCheckout.schedulingSlot.slotType == "LOCKER" }
        // The lockers offer the same hours as the store here.
        assertEquals(stores, shown())
        checkout.pickWindow(R.id.pickup_quotes_times, 1)
        // The second locker window starts at 10:00.
        assertEquals("10:00", checkout.clickListCheckout.schedulingSlot.pickupBeginTime)
        assertEquals("LOCKER", checkout.clickListCheckout.schedulingSlot.slotType)
        checkout.pressCheckoutButton()
        checkout.reviewCartAndCreateOrder(lines = 1)
        checkout.waitForStep(CheckoutStep.PLACE_ORDER)
        HomeScreen.idleUntil { checkout.text(R.id.order_review_card).contains("1111") }
        // The type survives the review and the draft.
        assertEquals("LOCKER", checkout.clickListCheckout.schedulingSlot.slotType)
        checkout.pressCheckoutButton()

        checkout.waitForStepPlaced()
        val orderId = checkout.clickListCheckout.newOrderId
        // A locker pickup is placed with the PICKUP fulfillment type, and its message reads
        // Pickup.
        assertEquals("PICKUP", backEnd.placedOrder(orderId).get("fulfillmentType").asString)
        assertEquals("Order $orderId is placed for Pickup on Mon, Dec 14, 10:00am - 11:00am.", checkout.text(R.id.checkout_message))
    }

    @Test
    fun aBadPromoCodeShowsTheServicesMessageAndChangesNothing() {
        // Two milks: 6.98.
        backEnd.putInCart("ACTIVE", milk, 2, "PICKUP")
        val checkout = checkoutFromCart(ModalityType.PICKUP)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        checkout.pickWindow(R.id.pickup_quotes_times, 0)
        checkout.pressCheckoutButton()
        checkout.reviewCartAndCreateOrder(lines = 1)
        checkout.waitForStep(CheckoutStep.PLACE_ORDER)
        HomeScreen.idleUntil { checkout.text(R.id.order_review_card).contains("1111") }
        // The total before any code, compared again after both codes fail.
        val total = checkout.text(R.id.checkout_total)

        checkout.applyPromoCode("NOPE")
        HomeScreen.idleUntil { checkout.findViewById<View>(R.id.promo_code_message).visibility == View.VISIBLE }
        // The service's message for an unknown code.
        assertEquals("We don't recognize the promo code NOPE.", checkout.text(R.id.promo_code_message))
        // A known code that the service also refuses on this cart, with a message starting "SAVE5
        // takes".
        checkout.applyPromoCode("SAVE5")
        HomeScreen.idleUntil { checkout.text(R.id.promo_code_message).startsWith("SAVE5 takes") }
        assertEquals(total, checkout.text(R.id.checkout_total))
        // No promo row is added.
        assertEquals(0, checkout.findViewById<RecyclerView>(R.id.order_review_promos).childCount)
    }

    @Test
    fun aDeliveryUnderTheMinimumIsRefusedWithTheServicesMessage() {
        // Two milks, under the delivery minimum.
        backEnd.putInCart("ACTIVE", milk, 2, "DELIVERY")
        val checkout = checkoutFromCart(ModalityType.DELIVERY)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        val noWindows = checkout.findViewById<TextView>(R.id.time_slots_no_slots_text)
        HomeScreen.idleUntil { noWindows.visibility == View.VISIBLE }
        // With no windows, the step says so.
        assertEquals("No delivery times for this address.", noWindows.text.toString())
        // Pressing on without a window keeps the step and shows a message.
        checkout.pressCheckoutButton()
        assertEquals("Choose a time first.", checkout.text(R.id.checkout_message))
        assertEquals(CheckoutStep.SCHEDULE, checkout.checkoutHost.currentStep)
    }

    @Test
    fun aDeliveryWindowGoesOnOnlyOnceTheDeliveryTermsAreAgreedTo() {
        // The back end's day is the phone's: its first days are the phone's today and the day after.
        val day = LocalDate.now()
        // With the clock at 09:30, the day's first window starts at 12:00, and that is the window
        // picked below.
        backEnd.setClock(Clock.fixed(day.atTime(9, 30).toInstant(ZoneOffset.UTC), ZoneOffset.UTC))
        backEnd.putInCart("ACTIVE", milk, 12, "DELIVERY")
        val checkout = checkoutFromCart(ModalityType.DELIVERY)
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        // The phone's today is titled "Today", the other days by their weekdays (read as the rows show, past midnight too).
        val dates = checkout.findViewById<RecyclerView>(R.id.time_slots_date_recycler_view)
        // Three days are listed.
        HomeScreen.idleUntil { dates.childCount == 3 }
        val titles = (0 until 3).map { dates.getChildAt(it).findViewById<TextView>(R.id.timeslots_date_title).text.toString() }
        // Built the way the rows are titled: "Today" for the phone's date, otherwise the weekday's
        // short name.
        assertEquals((0L until 3L).map { day.plusDays(it) }
            .map { if (it == LocalDate.now()) "Today" else it.format(DateTimeFormatter.ofPattern("EEE", Locale.US)) }, titles)
        // The first window, 12:00 to 2:00 PM.
        checkout.pickWindow(R.id.time_slots_time_recycler_view, 0)
        HomeScreen.idleUntil { checkout.findViewById<View>(R.id.fees_final_fee_price).isShown }
        // The terms card shows once the fee does.
        assertTrue(checkout.findViewById<View>(R.id.time_slots_terms_card).isShown)
        // Without the terms agreed to, the step stays and shows the message.
        checkout.pressCheckoutButton()
        assertTrue(checkout.findViewById<View>(R.id.checkout_message).isShown)
        assertEquals("Agree to the delivery terms first.", checkout.text(R.id.checkout_message))
        assertEquals(CheckoutStep.SCHEDULE, checkout.checkoutHost.currentStep)

        checkout.agreeToTheDeliveryTerms()
        // Agreeing to the terms hides the message.
        assertFalse(checkout.findViewById<View>(R.id.checkout_message).isShown)
        checkout.pressCheckoutButton()
        checkout.waitForStep(CheckoutStep.CART_REVIEW)
        // One line shows two rows.
        HomeScreen.idleUntil { checkout.findViewById<RecyclerView>(R.id.cart_review_recycler_view).childCount == 2 }
        assertFalse(checkout.findViewById<View>(R.id.checkout_message).isShown)

        // Placed, the order names today's window by its weekday and date.
        checkout.pressCheckoutButton()
        checkout.waitForStep(CheckoutStep.PLACE_ORDER)
        HomeScreen.idleUntil { checkout.text(R.id.order_review_card).contains("1111") }
        checkout.pressCheckoutButton()
        checkout.waitForStepPlaced()
        // The short weekday, short month and day, as the placed message writes them.
        val placedFor = day.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
        assertEquals("Order ${checkout.clickListCheckout.newOrderId} is placed for Delivery on $placedFor, 12:00pm - 2:00pm.", checkout.text(R.id.checkout_message))
        HomeScreen.idleUntil { backEnd.cartLines("ACTIVE").isEmpty() }
    }

    @Test
    fun aPostalCodeOutOfTheDeliveryAreaShowsThatItIsNotDeliveredTo() {
        backEnd.putInCart("ACTIVE", milk, 12, "DELIVERY")
        // This postal code lies outside the delivery area.
        val checkout = checkoutFromCart(ModalityType.DELIVERY, postalCode = "10001")
        checkout.waitForStep(CheckoutStep.SCHEDULE)
        val ineligible = checkout.findViewById<KdsMessage>(R.id.location_ineligible_address_message)
        HomeScreen.idleUntil { ineligible.visibility == View.VISIBLE }
        // Reads the message component's label.
        assertEquals("We don't deliver to this address.", ineligible.messageLabel.toString())
        // Nothing is placed.
        assertTrue(backEnd.placedOrderIds().isEmpty())
    }
}
