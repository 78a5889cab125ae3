package com.taltelin.mobile.modality

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The modality sheet a new guest opens from home's modality dialog: the options of the store home
 * gave them, with its in-store reservation, delivery leading to the address book, and pickup to the
 * store search by ZIP code.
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
        backEnd.setFeature("frys", null, "InStoreReservations", true)
        HomeScreen.runStartedBootstrap()
        HomeScreen.placeDeviceAt(33.5100, -112.0480)
        val home = HomeScreen.startAsNewGuest().get()
        HomeScreen.answerLocationPrompt(home, allow = true)
        HomeScreen.dialogView(home, ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT)
            .findViewById<View>(R.id.change_modality_button).performClick()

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

        // Delivery, with no address yet, opens the address book.
        options.getChildAt(1).findViewById<View>(R.id.modality_card_cell).performClick()
        assertEquals(AddressBookActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Pickup opens the store search: a four-digit ZIP code is refused, 85016 finds Phoenix's stores.
        options.getChildAt(0).findViewById<View>(R.id.modality_card_cell).performClick()
        val controller = Robolectric.buildActivity(ModalityOptionsSelectorActivity::class.java, shadowOf(home).nextStartedActivity)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val picker = controller.setup().get()
        val zip = picker.findViewById<EditText>(R.id.zip_search)
        zip.setText("8501")
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        HomeScreen.idleUntil { shows(picker.window.decorView, "Enter a valid ZIP code.") }
        assertEquals("IN_STORE 66000001", backEnd.activeModality())

        zip.setText("85016")
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val results = picker.findViewById<RecyclerView>(R.id.modality_results)
        HomeScreen.idleUntil { results.adapter?.itemCount == 2 }
        assertEquals(listOf("Taltelin Camelback", "Taltelin Roosevelt"), rowTexts(results, R.id.title, 2))
        results.getChildAt(1).performClick()
        HomeScreen.idleUntil { picker.isFinishing }
        assertEquals("PICKUP 66000002", backEnd.activeModality())
    }
}
