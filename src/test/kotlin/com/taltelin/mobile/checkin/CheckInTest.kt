/*
 * Drives CheckInActivity and OnMyWayActivity under Robolectric against the back end that
 * HomeScreen starts and stops for each test. Screens are read through view bindings bound to the
 * first child of each activity's content container. HomeScreen.idleUntil waits until asynchronous
 * work shows on screen before the asserts run. Each result is checked in three places: the views,
 * what the back end recorded for the order, and CheckInPreferences stored on the device. Order
 * 5001 accepts check-in and on-the-way; 5002 is complete, and both are refused for it.
 */
package com.taltelin.mobile.checkin

import android.app.AlertDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.databinding.CheckInLandingFragmentBinding
import com.taltelin.mobile.databinding.OnMyWayFragmentBinding
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.purchasehistory.model.OrderDetailedSummary
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shopper of a pickup order checks in at a parking spot, or says they are on the way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CheckInTest {

    private lateinit var backEnd: BackEndStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    private fun checkIn(orderId: String): CheckInLandingFragmentBinding {
        // The order id reaches the activity only through the intent built by buildIntent.
        val controller = Robolectric.buildActivity(CheckInActivity::class.java, CheckInActivity.buildIntent(app, orderId))
        // The theme is set before setup so the layout is inflated under it. setup then runs the
        // activity up to resumed.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val activity = controller.setup().get()
        // The container's first child is the check-in fragment's root view, which the binding
        // needs.
        return CheckInLandingFragmentBinding.bind(
            activity.findViewById<android.view.ViewGroup>(R.id.check_in_content_view).getChildAt(0)
        )
    }

    /**
     * The spot input is a composite view; the text itself sits in its inner kds_input_edit_text.
     */
    private fun CheckInLandingFragmentBinding.spot() = checkInSpotInput.findViewById<EditText>(R.id.kds_input_edit_text)

    @Test
    fun shopperChecksInAtASpot() {
        val screen = checkIn("5001")
        assertEquals(app.getString(R.string.check_in_order_id_template, "5001"), screen.checkInOrderNumber.text.toString())
        assertFalse(screen.checkInSubmitButton.isEnabled)

        // The padded " 12 " enables submit and reaches the back end as "12", so the spot is
        // trimmed before sending.
        screen.spot().setText(" 12 ")
        assertTrue(screen.checkInSubmitButton.isEnabled)
        screen.checkInSubmitButton.performClick()
        HomeScreen.idleUntil { screen.checkInCompleteFrame.visibility == View.VISIBLE }

        assertEquals("12", backEnd.checkInSpot("5001"))
        assertEquals(app.getString(R.string.pick_up_spot_template, "12"), screen.checkInPickupSpot.text.toString())
        assertEquals(View.GONE, screen.checkInSubmissionFrame.visibility)
        // The spot is kept for the order and fills the field when check-in opens again.
        assertEquals("12", checkIn("5001").spot().text.toString())
    }

    @Test
    fun aCompleteOrderCannotBeCheckedInAndTheSpotStaysEditable() {
        val screen = checkIn("5002")
        screen.spot().setText("7")
        // The counter label counts the one character of "7".
        assertEquals("Characters: 1", screen.checkInSpotInputCharCount.text.toString())
        // The keyboard's Go action submits the spot just as the button does.
        screen.spot().onEditorAction(EditorInfo.IME_ACTION_GO)
        HomeScreen.idleUntil { screen.checkInSubmissionFrame.visibility == View.VISIBLE && screen.checkInLoadingView.visibility == View.GONE }

        assertNull(backEnd.checkInSpot("5002"))
        assertEquals(View.GONE, screen.checkInCompleteFrame.visibility)
        // A refused check-in stores no spot, so the preference reads as an empty string.
        assertEquals("", CheckInPreferences(app).getCheckInSpot("5002"))
    }

    @Test
    fun aBlankSpotSendsNothing() {
        val screen = checkIn("5001")
        // A spot of spaces alone counts as blank: the button stays disabled, and the Go action
        // below sends nothing either.
        screen.spot().setText("   ")
        assertFalse(screen.checkInSubmitButton.isEnabled)
        screen.spot().onEditorAction(EditorInfo.IME_ACTION_GO)
        HomeScreen.idleUntil { true }

        assertNull(backEnd.checkInSpot("5001"))
        assertEquals(View.GONE, screen.checkInLoadingView.visibility)
        assertEquals(View.VISIBLE, screen.checkInSubmissionFrame.visibility)
    }

    @Test
    fun shopperSaysTheyAreOnTheWay() {
        val details = details("5001")
        val controller = Robolectric.buildActivity(OnMyWayActivity::class.java, OnMyWayActivity.buildIntent(app, details))
        // The theme is read from the activity's manifest entry, so the screen is checked under the
        // theme the app declares for it.
        controller.get().setTheme(app.packageManager.getActivityInfo(android.content.ComponentName(app, OnMyWayActivity::class.java), 0).themeResource)
        val activity = controller.setup().get()
        // It has its own close and no window bar above it.
        assertNull(activity.actionBar)
        val screen = OnMyWayFragmentBinding.bind(
            (activity.findViewById<android.view.ViewGroup>(R.id.on_my_way_nav_host_fragment)).getChildAt(0)
        )
        // The store name shows up only after the screen is set up, so it is awaited. The address
        // text is built from the Address in the details.
        HomeScreen.idleUntil { screen.onMyWayStoreName.text.toString() == "Taltelin Camelback" }
        assertEquals("1 W Roosevelt St, Phoenix, AZ 85003", screen.onMyWayStoreAddress.text.toString())
        // The pickup window of 14:00 to 15:00 in the details is shown as "2 PM to 3 PM".
        assertTrue(screen.onMyWayTime.text.toString().contains("2 PM to 3 PM"))

        screen.btnOnMyWaySubmit.performClick()
        HomeScreen.idleUntil { activity.isFinishing }
        assertTrue(backEnd.isOnMyWay("5001"))
        // The order is kept as on the way on the worker thread, just after the screen is told to close.
        HomeScreen.idleUntil { CheckInPreferences(app).isAlreadyOnMyWay("5001") }
    }

    @Test
    fun onTheWayForACompleteOrderIsRefusedAndNotKept() {
        val controller = Robolectric.buildActivity(OnMyWayActivity::class.java, OnMyWayActivity.buildIntent(app, details("5002")))
        // Unlike the test above, this one uses the no-action-bar app theme rather than the
        // manifest's.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val activity = controller.setup().get()
        activity.findViewById<View>(R.id.btn_on_my_way_submit).performClick()
        // A refused request shows a dialog while the activity stays open. Only pressing its
        // positive button closes the screen.
        HomeScreen.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertFalse(activity.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        HomeScreen.idleUntil { activity.isFinishing }
        assertFalse(backEnd.isOnMyWay("5002"))
        assertFalse(CheckInPreferences(app).isAlreadyOnMyWay("5002"))
    }

    /**
     * Builds pickup details for an in-progress order, with the given number used both as the order
     * number and inside the "kcp-" id. The store is 660/00001 on the frys banner, with a 14:00 to
     * 15:00 window.
     */
    private fun details(orderNo: String) = PurchaseDetails(
        OrderDetailedSummary(
            orderNo, OrderStatus.IN_PROGRESS, "2024-03-04", PurchaseType.Pickup, "2024-03-05", "14:00", "15:00",
            "2024-03-05T12:00:00Z", "2024-03-05T13:00:00Z", 10.0, "66000001",
            com.taltelin.mobile.store.model.Address(
                "1 W Roosevelt St", null, null, "Phoenix", "AZ", "85003", null, null, null, null, null, null, null, null, null
            ),
            null, 1, 10.0, 0.0, 0.0, null, 0.0, "1", "kcp-$orderNo", 0.0, false, false, false
        ),
        null, null, false, false, emptyList(), "660", "00001", "frys", false, emptyMap(), null, emptyList(),
        0.0, 0.0, emptyList(), false, null, StoreFeatures(true)
    )
}
