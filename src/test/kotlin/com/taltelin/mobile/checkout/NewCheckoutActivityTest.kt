/*
 * Drives the checkout screen under Robolectric against a local back end whose clock is fixed, so
 * the days and delivery windows it offers are the same on every run. openCheckout seeds one
 * delivery modality in two places, the preferences JSON and the modality store. It then puts an
 * item in the cart and only afterwards builds the activity with the cart as the page it came from,
 * so the activity starts with all of that in place. Each test then uses HomeScreen.idleUntil to
 * run the main looper until the answers have reached the views, and only then asserts on them.
 */
package com.taltelin.mobile.checkout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.FacilityType
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Checkout opened from the cart's checkout button, for a shopper whose active modality is delivery
 * to a Phoenix address: the scheduling step shows the address and its fee, and the fulfillment
 * service's windows; the window tapped becomes the checkout's slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NewCheckoutActivityTest {

    /**
     * The preferences parser reads this JSON: the active modality and the primary delivery entry
     * both name the id d1, the same id as the Modality inserted in openCheckout, so the two
     * sources describe one modality.
     */
    private val preferences = """{"data": {"modalityPreferences": {
        "activeModality": "DELIVERY", "primaryModality": {"DELIVERY": "d1"},
        "modalities": [{"id": "d1", "createdDate": 1, "modalityType": "DELIVERY", "fallbackFulfillment": "66000001",
                        "destination": {"address": {"addressLines": ["1 Main St"], "cityTown": "Phoenix",
                                        "stateProvince": "AZ", "postalCode": "85016", "countryCode": "US"}},
                        "isTrustedSource": true}]}}}"""

    /**
     * A new back end is started for each test in start and stopped in stop, so no cart or clock
     * carries over from one test to the next.
     */
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun start() {
        backEnd = HomeScreen.startBackEnd()
        // The fixed instant decides which days and windows are offered; the three dates and the
        // first window asserted below depend on it.
        backEnd.setClock(Clock.fixed(Instant.parse("2026-12-14T09:30:00Z"), ZoneOffset.UTC))
    }

    @After
    fun stop() = HomeScreen.stopBackEnd(backEnd)

    /** The shopper's delivery modality, in the app's preferences and its modality store, and a cart to check out. */
    private fun openCheckout(): NewCheckoutActivity {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The preferences are written before the activity exists, so the checkout already finds
        // delivery as the active modality when it is created.
        ModalityPrefsParser(app.taltelinContext.preferencesManager)
            .setModalityPrefsObject(JsonParser.parseString(preferences).asJsonObject)
        val address = Address(listOf("1 Main St"), "Phoenix", postalCode = "85016", state = "AZ", countryCode = "US")
        val delivery = Modality(
            "d1", 1L, ModalityType.DELIVERY, Destination(null, address, null), "66000001", null, 0.0,
            StoreDetails("66000001", "FRYS", "FRYS", null, "660", "00001", "Taltelin", null, FacilityType.I),
            isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
        )
        // The insert runs on its own thread and get() waits for it, so the row is stored before
        // the activity is built, and any failure of the insert is rethrown here.
        Executors.newSingleThreadExecutor().submit { ModalityRepository(app).insertModality(delivery) }.get()
        // Fills the cart that the checkout reads, under the DELIVERY modality.
        backEnd.putInCart("ACTIVE", "0001111041700", 11, "DELIVERY")

        val controller = Robolectric.buildActivity(
            NewCheckoutActivity::class.java, NewCheckoutActivity.buildCheckoutActivity(app, FromPage.CART)
        )
        // The theme is set on the activity before setup() runs onCreate, so its layout inflates
        // with the no-action-bar theme.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        // setup() takes the activity through create, start, post-create, resume and visible in
        // turn and returns the live instance.
        return controller.setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun shopperPicksADeliveryWindowOnTheCheckoutOpenedFromTheCart() {
        val activity = openCheckout()
        val dates = activity.findViewById<RecyclerView>(R.id.time_slots_date_recycler_view)
        val times = activity.findViewById<RecyclerView>(R.id.time_slots_time_recycler_view)
        // The asserts below read laid-out child views directly, so the wait is for the date list
        // to be visible and for at least one window row to exist, not merely for adapter items.
        HomeScreen.idleUntil { dates.visibility == View.VISIBLE && times.childCount > 0 }

        assertEquals(3, dates.adapter!!.itemCount)
        // The chosen day's white texts sit on the brand colour.
        val chosenDay = dates.getChildAt(0)
        assertTrue(chosenDay.isSelected)
        // The selected day's background must be dark, with a luminance under 0.2; the cast expects
        // the background's current drawable to be a plain ColorDrawable.
        assertTrue(Color.luminance((chosenDay.background.current as ColorDrawable).color) < 0.2f)
        // Only "Learn more about delivery" in the terms line is the link; no spinner turns beside the windows.
        val terms = activity.findViewById<TextView>(R.id.time_slots_terms_text).text as Spanned
        // single() fails when the terms text has no clickable span or has more than one, so
        // exactly one link must exist before its text is compared.
        val link = terms.getSpans(0, terms.length, ClickableSpan::class.java).single()
        assertEquals("Learn more about delivery", terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString())
        // isShown is false when this view or any of its ancestors is not visible.
        assertFalse(activity.findViewById<View>(R.id.time_slots_delivery_terms_progress).isShown)
        val firstWindow = times.getChildAt(0).findViewById<TextView>(R.id.timeslot_time_radio_button)
        assertEquals("12 PM - 2 PM", firstWindow.text.toString())
        // The shopper scrolls to the second window and taps its words: that window is the slot, and its row alone is checked.
        val second = times.getChildAt(1)
        // Scrolling the row onto the screen before the tap keeps the tap on a visible view; the
        // w360dp-h740dp qualifier fixes the screen the rows are laid out on.
        second.requestRectangleOnScreen(android.graphics.Rect(0, 0, second.width, second.height), true)
        tap(second.findViewById(R.id.timeslot_time_radio_button))
        // The slot may be set only after the main looper has run, so the test waits for it rather
        // than reading it at once.
        HomeScreen.idleUntil { activity.clickListCheckout.schedulingSlot != null }
        // Collects the indexes of the checked rows; listOf(1) means the second row is checked and
        // the first is not, so the rows act as one radio group.
        assertEquals(listOf(1), (0 until times.childCount)
            .filter { times.getChildAt(it).findViewById<RadioButton>(R.id.timeslot_time_radio_button).isChecked })

        val slot = activity.clickListCheckout.schedulingSlot
        // The first window, 12 PM - 2 PM, is followed by the tapped second one, so the slot reads
        // 14:00-16:00 on the day set by the fixed clock.
        assertEquals("2026-12-14 14:00-16:00", "${slot.pickupDate} ${slot.pickupBeginTime}-${slot.pickupEndTime}")
        // Matches the store number 00001 that was given in the StoreDetails built in openCheckout.
        assertEquals("00001", activity.clickListCheckout.storeId.store)
    }

    @Test
    fun theCheckoutShowsTheDeliveryAddressAndTheFeeForIt() {
        val activity = openCheckout()
        val fee = activity.findViewById<TextView>(R.id.fees_final_fee_price)
        // The fee text is filled in only once the fee answer has arrived, so the test waits for it
        // to be non-empty.
        HomeScreen.idleUntil { fee.text.isNotEmpty() }

        // The address is laid out as its street line, then a line break, then city, state and
        // postal code.
        assertEquals("1 Main St\nPhoenix, AZ 85016", activity.findViewById<TextView>(R.id.location_address).text.toString())
        assertEquals("Fee: $9.95", fee.text.toString())
        // Only the final fee is shown: the original-fee view is GONE, so it takes up no space.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fees_original_fee_price).visibility)
    }
}
