package com.taltelin.mobile.mypurchases

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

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
    fun listsTheOrdersAndOpensTheDetailsOfOne() {
        val activity = start(launch(MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())))

        val lines = waitForLines(activity) { it.any { line -> line.contains("order 7001") } }
        assertTrue(lines.toString(), lines.any { it.startsWith("Pickup order 5001 · In Progress · 2026-12-14") })
        assertTrue(lines.toString(), lines.any { it.startsWith("In Store order 7001 · Complete") })

        row(activity, "order 5001").performClick()
        val details = waitForLines(activity) { it.contains("Order 5001") }
        assertEquals(activity.getString(R.string.my_purchases_details_title), activity.title)
        assertTrue(details.toString(), details.contains("Pickup on 2026-12-14, 10:00–11:00"))
        assertTrue(details.toString(), details.contains("2 × Kroger 2% Reduced Fat Milk 1 gal: $6.98"))
        assertTrue(details.toString(), details.contains("1 × Kroger White Sandwich Bread: $1.99"))
        assertTrue(details.toString(), details.contains("Total: $8.97"))

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(waitForLines(activity) { it.any { line -> line.contains("order 5001") } }.isNotEmpty())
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

        val details = waitForLines(activity) { it.contains("Order 5002") }
        assertTrue(details.toString(), details.contains("6 × Bananas: $3.54"))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** Completed pickup orders show by their receipts only; a canceled order is a past purchase. */
    @Test
    fun aCanceledOrderMovesToThePastAndACompletedPickupIsLeftToItsReceipt() {
        val cancel = Request.Builder().url(backEnd.baseUrl() + "mobileorderhistory/api/v2/orders/5001/cancel")
            .post(RequestBody.create(null, ByteArray(0))).build()
        assertEquals(200, OkHttpClient().newCall(cancel).execute().code())

        val activity = start(launch(MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())))

        val lines = waitForLines(activity) { it.any { line -> line.contains("order 7001") } }
        val past = lines.indexOf(activity.getString(R.string.my_purchases_list_header_past_purchases))
        assertFalse(lines.contains(activity.getString(R.string.my_purchases_list_header_current_orders)))
        assertTrue(lines.toString(), lines.indexOfFirst { it.startsWith("Pickup order 5001 · Canceled") } > past)
        assertFalse(lines.any { it.contains("order 5002") })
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

    private fun lines(activity: MyPurchasesActivity): List<String> =
        rows(activity).map { it.text.toString() }

    private fun row(activity: MyPurchasesActivity, text: String): TextView =
        rows(activity).first { it.text.contains(text) }

    private fun rows(activity: MyPurchasesActivity): List<TextView> =
        activity.findViewById<LinearLayout>(R.id.my_purchases_content).let { content ->
            (0 until content.childCount).map { content.getChildAt(it) as TextView }
        }

    /** Runs the main looper until the screen's lines satisfy [done], the service answering meanwhile. */
    private fun waitForLines(activity: MyPurchasesActivity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val lines = lines(activity)
            if (done(lines)) return lines
            Thread.sleep(20)
        }
        throw AssertionError("screen shows ${lines(activity)}")
    }
}
