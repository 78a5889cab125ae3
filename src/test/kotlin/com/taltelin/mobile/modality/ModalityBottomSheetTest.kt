package com.taltelin.mobile.modality

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.signInAsTheShopper
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.instorereservation.view.InStoreReservationDialogFragment
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import com.taltelin.mobile.newcart.ui.CartActivity
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The modality sheet a new guest opens from home's modality dialog: the options of the store home
 * gave them, with its in-store reservation (which a signed-in shopper makes there), delivery leading
 * to the address book, and pickup to the store search by ZIP code (no last shopped store yet); and
 * the sheet a returning pickup shopper opens from search's card, whose "Shop in store" finds a store by ZIP code,
 * and whose "Change store" saves a pickup store, which the cart then opens on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ModalityBottomSheetTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    /** The texts of the [textId] views of the list's rows, once it has [count] rows. */
    private fun rowTexts(list: RecyclerView, textId: Int, count: Int): List<String> {
        HomeScreen.idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 2000)
            list.childCount == count
        }
        return (0 until count).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    /** Whether a text view under [view] shows [text]. */
    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun theSheetOffersTheStoresOptionsItsReservationTheAddressBookAndPickupByZip() {
        val home = openTheSheetAtCamelback()

        // In store at Camelback, with the store's next in-store window to reserve.
        val sheet = HomeScreen.dialogView(home, ModalityBottomSheetFragment.FRAGMENT_TAG)
        val options = sheet.findViewById<RecyclerView>(R.id.modality_recycler_view)
        assertEquals(listOf("Pickup", "Delivery", "Ship"), rowTexts(options, R.id.modality_title, 3))
        val reserve = sheet.findViewById<Button>(R.id.make_reservation_button)
        assertEquals(View.VISIBLE, reserve.visibility)
        assertEquals("Make reservation", reserve.text.toString())
        assertEquals(
            listOf("At the store", "To your door", "Order in bulk"),
            rowTexts(options, R.id.modality_details_time_frame, 3)
        )
        // Pickup's and delivery's fees as the fee service quotes them at the store's ZIP code 85016 (ship's comes
        // from the banner's bootstrap, which quotes none).
        assertEquals(listOf("\$4.95, free from \$35", "\$9.95"), rowTexts(options, R.id.modality_details_fee, 3).take(2))
        // Read aloud (spaces run together), delivery names no place while the guest has no address.
        val spoken = (0 until 3).map {
            options.getChildAt(it).findViewById<View>(R.id.modality_card_container).contentDescription.trim().split(Regex("\\s+")).joinToString(" ")
        }
        assertEquals("Delivery for \$9.95", spoken[1])
        assertTrue(spoken[2], spoken[2].startsWith("Ship for"))

        // Delivery, with no address yet, opens the address book.
        options.getChildAt(1).findViewById<View>(R.id.modality_card_cell).performClick()
        assertEquals(AddressBookActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Pickup opens the store search: a four-digit ZIP code is refused, 85016 finds Phoenix's stores.
        options.getChildAt(0).findViewById<View>(R.id.modality_card_cell).performClick()
        val picker = start(ModalityOptionsSelectorActivity::class.java, shadowOf(home).nextStartedActivity)
        val zip = picker.findViewById<EditText>(R.id.zip_search)
        zip.setText("8501")
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        HomeScreen.idleUntil { shows(picker.window.decorView, "Enter a valid ZIP code.") }
        assertEquals("IN_STORE 66000001", backEnd.activeModality())

        zip.setText("85016")
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val results = picker.findViewById<RecyclerView>(R.id.modality_results)
        HomeScreen.idleUntil { results.adapter?.itemCount == 2 }
        // A new guest has shopped nowhere yet: no last shopped store.
        assertEquals(View.GONE, picker.findViewById<View>(R.id.last_shopped_header).visibility)
        assertEquals(listOf("Taltelin Camelback", "Taltelin Roosevelt"), rowTexts(results, R.id.title, 2))
        // The search reads as it shows: the ZIP code, the heading, then each store's name before its
        // address (blank texts left out: the distance line stays empty when the service sends none).
        assertEquals(
            listOf(
                "85016", "Stores near 85016",
                "Taltelin Camelback", "4724 N 20th St", "Phoenix, AZ 85016",
                "Taltelin Roosevelt", "1 W Roosevelt St", "Phoenix, AZ 85003"
            ),
            shownTexts(picker.findViewById(R.id.modality_options_root)).filter { it.isNotBlank() }
        )
        results.getChildAt(1).performClick()
        HomeScreen.idleUntil { picker.isFinishing }
        assertEquals("PICKUP 66000002", backEnd.activeModality())
    }

    private fun <T : android.app.Activity> start(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aReturningPickupShopperChoosesAStoreToShopInFromSearchsCard() {
        val (_, search, sheet) = openTheSheetFromSearchsCard()
        // Shop in store, with no store to shop in yet, opens the store search.
        sheet.findViewById<View>(R.id.modality_card_cell).performClick()
        chooseCamelbackAt85016(search)
        assertEquals("IN_STORE 66000001", backEnd.activeModality())
    }

    /** A returning pickup shopper changes their pickup store from search's card: the cart opens on Pickup, with its lines. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aPickupStoreChangedFromSearchsCardOpensTheCartOnPickup() {
        backEnd.putInCart("ACTIVE", "0001111041700", 2, "PICKUP")
        backEnd.putInCart("ACTIVE", "0001111060900", 1, "PICKUP")
        val (home, search, sheet) = openTheSheetFromSearchsCard()
        tap(sheet.findViewById(R.id.change_location_button))
        chooseCamelbackAt85016(search)
        assertEquals("PICKUP 66000001", backEnd.activeModality())

        Robolectric.buildIntentService(
            BootstrapFeaturesIntentService::class.java,
            BootstrapFeaturesIntentService.buildGetBootstrapNoCacheIntent(home, android.os.Handler(android.os.Looper.getMainLooper()))
        ).create().handleIntent()
        home.openNavigationDrawer()
        tap(home.window.decorView.findViewWithTag("CART"))
        val cart = start(CartActivity::class.java, shadowOf(home).nextStartedActivity)
        val list = { cart.findViewById<RecyclerView>(R.id.cart_list_items) }
        HomeScreen.idleUntil { (0 until (list()?.childCount ?: 0)).count { list()!!.getChildAt(it).findViewById<View>(R.id.enriched_product_title) != null } == 2 }
        val tabs = cart.findViewById<TabLayout>(R.id.cart_tab_layout)
        assertTrue(shows(tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!, "Pickup"))
    }

    /**
     * The signed-in returning pickup shopper searches for milk from home and taps search's modality card: answers
     * home, the search and the sheet it opens, once the sheet lists its options.
     */
    private fun openTheSheetFromSearchsCard(): Triple<HomeActivity, BaseSearchActivity, View> {
        signInAsTheShopper(backEnd)
        val home = HomeScreen.start().get()
        val toolbar = home.findViewById<android.widget.Toolbar>(R.id.toolbar)
        HomeScreen.idleUntil { toolbar.menu.findItem(R.id.home_menu_search) != null }
        toolbar.menu.performIdentifierAction(R.id.home_menu_search, 0)
        val search = start(BaseSearchActivity::class.java, shadowOf(home).nextStartedActivity)
        // At phone size the card lies under a search's results, clear of the toolbar.
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.taltelin_search_bar).setQuery("milk", true)
        HomeScreen.idleUntil { search.findViewById<View>(R.id.modality_card_container)?.let { it.isShown && it.height > 0 } == true }
        val card = search.findViewById<View>(R.id.modality_card_container)
        val bar = search.findViewById<View>(R.id.toolbar)
        assertTrue(IntArray(2).also { card.getLocationOnScreen(it) }[1] >= IntArray(2).also { bar.getLocationOnScreen(it) }[1] + bar.height)
        tap(card)
        val sheet = { search.supportFragmentManager.findFragmentByTag("MODALITY_BOTTOM_SHEET_FRAGMENT_TAG")?.view }
        HomeScreen.idleUntil { (sheet()?.findViewById<RecyclerView>(R.id.modality_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        return Triple(home, search, sheet()!!)
    }

    /** In the store search [from] opened, 85016 finds Phoenix's stores: the shopper chooses Camelback. */
    private fun chooseCamelbackAt85016(from: android.app.Activity) {
        val picker = start(ModalityOptionsSelectorActivity::class.java, shadowOf(from).nextStartedActivity)
        val zip = picker.findViewById<EditText>(R.id.zip_search)
        zip.setText("85016")
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val results = picker.findViewById<RecyclerView>(R.id.modality_results)
        HomeScreen.idleUntil { results.adapter?.itemCount == 2 }
        assertEquals(listOf("Taltelin Camelback", "Taltelin Roosevelt"), rowTexts(results, R.id.title, 2))
        results.getChildAt(0).performClick()
        HomeScreen.idleUntil { picker.isFinishing }
    }

    /**
     * A new guest placed by the Camelback store opens the modality sheet from home's modality dialog,
     * having done [meanwhile] once home placed them.
     */
    private fun openTheSheetAtCamelback(meanwhile: () -> Unit = {}): HomeActivity {
        HomeScreen.runStartedBootstrap()
        HomeScreen.placeDeviceAt(33.5100, -112.0480)
        val home = HomeScreen.startAsNewGuest().get()
        HomeScreen.answerLocationPrompt(home, allow = true)
        val told = HomeScreen.dialogView(home, ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT)
        meanwhile()
        told.findViewById<View>(R.id.change_modality_button).performClick()
        return home
    }

    @Test
    fun aSignedInShopperReservesAnInStoreTimeFromTheSheet() {
        val zone = ZoneId.systemDefault()
        backEnd.setClock(Clock.fixed(LocalDate.now(zone).atTime(20, 0).atZone(zone).toInstant(), zone))
        // The guest signs in (as the sign-in service's stand-in cannot) while home tells them where they shop.
        val home = openTheSheetAtCamelback { signInAsTheShopper(backEnd) }
        val sheet = HomeScreen.dialogView(home, ModalityBottomSheetFragment.FRAGMENT_TAG)
        rowTexts(sheet.findViewById(R.id.modality_recycler_view), R.id.modality_title, 3)
        val reserve = sheet.findViewById<Button>(R.id.make_reservation_button)
        assertEquals(View.VISIBLE, reserve.visibility)
        // The shopper drags the sheet up and scrolls down to the button.
        val behavior = BottomSheetBehavior.from(sheet.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        HomeScreen.idleUntil { behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        reserve.requestRectangleOnScreen(android.graphics.Rect(0, 0, reserve.width, reserve.height), true)
        tap(reserve)

        val dialog = HomeScreen.dialogView(home, InStoreReservationDialogFragment.TAG)
        val times = dialog.findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
        assertEquals(listOf("8 PM - 9 PM", "9 PM - 10 PM", "10 PM - 11 PM"), rowTexts(times, R.id.timeslot_time_radio_button, 3))
        times.getChildAt(1).performClick()
        dialog.findViewById<Button>(R.id.reservation_reserve_time_button).performClick()
        HomeScreen.idleUntil { reserve.text.toString() == "Change reservation" }
        assertEquals(1, backEnd.inStoreReservationIds().size)
    }
}
