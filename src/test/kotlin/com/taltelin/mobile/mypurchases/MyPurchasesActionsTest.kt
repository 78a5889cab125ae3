/*
 * Robolectric tests drive MyPurchasesActivity against a BackEndStandIn, which HomeScreen starts
 * fresh before each test and stops after it. Each test opens the screen with start(). It then
 * polls with waitForTexts, which idles the main looper and rereads the visible TextViews until a
 * predicate holds or ten seconds pass. Actions that ask first are accepted through confirm(),
 * which presses the positive button of the latest AlertDialog. Outcomes are checked both on screen
 * and in the back end's state, such as an order's status or the active cart's lines.
 */
package com.taltelin.mobile.mypurchases

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * What the shopper does with an order from its details: cancel one still pending (once after the
 * store completed it meanwhile), and add all of a past order's items to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MyPurchasesActionsTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        // Hands HomeScreen the same instance it started, so no orders or cart lines carry into the
        // next test.
        HomeScreen.stopBackEnd(backEnd)
    }

    @Test
    fun cancelsAPendingOrderFromItsDetails() {
        val activity = openPendingOrder()

        activity.findViewById<View>(R.id.fulfillment_cancel_button).performClick()
        // The click only raises a confirmation alert; the cancel request goes out once confirm()
        // accepts it.
        confirm()

        waitForTexts(activity) { it.contains("Canceled") }
        // Read only after the screen shows Canceled, so the back end has already answered the
        // cancel request.
        assertEquals("CANCELED", backEnd.orderStatus("5001"))
    }

    /** Every line of the pending order allows substitutes: its details show them allowed for all items. */
    @Test
    fun aPendingOrderWhoseLinesAllAllowSubstitutesShowsThemAllowedForAll() {
        val activity = openPendingOrder()

        val all = activity.findViewById<android.widget.CheckBox>(R.id.checkbox_allow_all_substitutes)
        assertTrue(all.isShown)
        assertTrue(all.isChecked)
    }

    /** The store completed the order while the shopper looked at it: it can no longer be canceled online. */
    @Test
    fun anOrderTheStoreCompletedCannotBeCanceled() {
        val activity = openPendingOrder()
        // Order 5001 becomes COMPLETE after its details loaded, so the screen still offers cancel
        // while the back end holds a completed order.
        backEnd.addOrder("5001", "COMPLETE", "Pickup", "2026-12-14")

        activity.findViewById<View>(R.id.fulfillment_cancel_button).performClick()
        confirm()

        val deadline = System.currentTimeMillis() + 10_000
        var message: String? = null
        // The confirmation alert is still the latest at first; takeIf rejects its message, so
        // polling continues until the refusal alert replaces it or ten seconds pass.
        while (message == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            message = ShadowAlertDialog.getLatestAlertDialog()
                ?.let { shadowOf(it).message?.toString() }
                ?.takeIf { it.startsWith("This order can no longer be canceled online") }
            Thread.sleep(20)
        }
        assertTrue("no alert that the order can no longer be canceled online", message != null)
        // The refused cancel leaves the stored status untouched.
        assertEquals("COMPLETE", backEnd.orderStatus("5001"))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun addsAllOfAPastOrdersItemsToTheCart() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Sets an active pickup modality at location 66000101 before the details open.
        ModalityPrefsParser(app.taltelinContext.preferencesManager).setModalityPrefsObject(
            JsonParser.parseString(
                """{"data": {"modalityPreferences": {"activeModality": "PICKUP", "primaryModality": {"PICKUP": "p1"},
                "modalities": [{"id": "p1", "createdDate": 1, "modalityType": "PICKUP", "fallbackFulfillment": "66000101",
                "destination": {"locationId": "66000101"}, "isTrustedSource": true}]}}}"""
            ).asJsonObject
        )
        // A completed pickup order 5002 is handed straight to the details intent, skipping the
        // list.
        val summary = OrderSummary(
            "5002", OrderStatus.COMPLETE, "2026-12-01", PurchaseType.Pickup, "2026-12-01", "10:00", "11:00",
            null, null, 3.54, "66000123", null, false, null
        )
        val activity = start(
            MyPurchasesActivity.buildIntentForDetailsScreen(app, summary, MyPurchasesDetailsAnalyticScope.HomeWidget)
        )
        waitForTexts(activity) { it.contains("Bananas") }

        // The add-all button is looked up inside the past-order summary view.
        activity.findViewById<View>(R.id.fulfillment_summary_past).findViewById<View>(R.id.fulfillment_add_all_button).performClick()
        confirm()

        val deadline = System.currentTimeMillis() + 10_000
        // nextStartedActivity is read again after each idle; the loop ends once an intent is there
        // or ten seconds pass.
        var started = shadowOf(activity).nextStartedActivity
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(AddAllResultActivity::class.java.name, started!!.component!!.className)
        // The result screen is told 6 items were added, and the active cart then holds a line
        // ending in " 6 PICKUP", the quantity followed by the modality.
        assertEquals(6, started.getIntExtra("addedToCartItemCount", 0))
        assertTrue(backEnd.cartLines("ACTIVE").toString(), backEnd.cartLines("ACTIVE").any { it.endsWith(" 6 PICKUP") })

        // The result reads top down, its buttons below it, on a phone-sized screen.
        val result = Robolectric.buildActivity(AddAllResultActivity::class.java, started)
            .also { it.get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
        // Idling lets the result screen finish laying out, so heights and screen positions are
        // real.
        shadowOf(Looper.getMainLooper()).idle()
        val column = listOf(
            R.id.toolbar, R.id.add_all_result_success, R.id.add_all_result_items_added, R.id.add_all_result_review,
            R.id.view_cart_button, R.id.okay_got_it_button
        ).map { result.findViewById<View>(it) }
        // Each neighbouring pair must not overlap and the upper view must have height; for
        // example, a toolbar at top 0 with height 56 passes against a view whose top is 56.
        column.zipWithNext { above, below ->
            assertTrue("$above is not above $below", top(above) + above.height <= top(below) && above.height > 0)
        }
        assertTrue(result.findViewById<TextView>(R.id.add_all_result_items_added).text.startsWith("6 items"))
        tap(result.findViewById(R.id.okay_got_it_button))
        // The okay button finishes the result screen.
        assertTrue(result.isFinishing)
    }

    /** Back from a shipped order's details, the list, resumed and then recreated, shows no Request refund until they open again. */
    @Test
    fun theListShowsNoRefundOnceBackFromDetails() {
        backEnd.addOrder("5004", "COMPLETE", "Ship", "2026-12-05")
        // Order 5004 gets one line, two of the product, so its details have something to list.
        backEnd.addOrderLine("5004", "0001111041700", 2)
        val screen = Robolectric.buildActivity(MyPurchasesActivity::class.java, MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication()))
        screen.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar)
        // Climbs from the "Ship Complete" text to the RecyclerView's direct child, the row, clicks
        // it, and waits until the details show Request refund.
        fun openShipped(activity: MyPurchasesActivity) {
            var row: View = textViews(activity.window.decorView).first { it.text.toString() == "Ship Complete" }
            while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
            row.performClick()
            waitForTexts(activity) { it.contains("Request refund") }
        }
        val list = screen.setup().get()
        waitForTexts(list) { it.contains("Ship Complete") }
        openShipped(list)

        list.onBackPressed()
        // Pausing and resuming the list after back is one life cycle after which it must show no
        // Request refund.
        screen.pause().resume()
        val resumed = waitForTexts(list) { it.contains("Ship Complete") }
        assertTrue(resumed.toString(), "Request refund" !in resumed)
        // recreate returns a new activity; the same check repeats on it, then opening the order
        // again must still reach the details.
        val recreated = screen.recreate().get()
        val shown = waitForTexts(recreated) { it.contains("Ship Complete") }
        assertTrue(shown.toString(), "Request refund" !in shown)
        openShipped(recreated)
    }

    /**
     * Index 1 of the location array is the view's y on screen.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun openPendingOrder(): MyPurchasesActivity {
        val activity = start(MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication()))
        // The past receipt's date showing means the list has loaded before the pending card is
        // clicked.
        waitForTexts(activity) { it.contains("November 30, 2026") }
        activity.window.decorView.findViewById<View>(R.id.pending_order_widget).performClick()
        waitForTexts(activity) { it.contains("Cancel order") }
        return activity
    }

    /** Says yes to the alert shown last. */
    private fun confirm() {
        // Idling first lets the alert raised by the preceding click be shown; if no alert is
        // shown, the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun start(intent: android.content.Intent): MyPurchasesActivity {
        val controller = Robolectric.buildActivity(MyPurchasesActivity::class.java, intent)
        // The theme must be set before setup runs onCreate and inflates the views.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar)
        return controller.setup().get()
    }

    /** The shown text views of the whole screen, in layout order. */
    private fun textViews(view: View): List<TextView> = when {
        // Subtrees that are not visible are skipped, so their texts never count; the rest is
        // walked depth first, which gives layout order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until the screen's texts satisfy [done], the service answering meanwhile. */
    private fun waitForTexts(activity: MyPurchasesActivity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = textViews(activity.window.decorView).map { it.text.toString() }
            if (done(texts)) return texts
            // Sleeping 20 ms between passes lets the back end's threads answer; on timeout the
            // error lists what the screen shows.
            Thread.sleep(20)
        }
        throw AssertionError("screen shows ${textViews(activity.window.decorView).map { it.text }}")
    }
}
