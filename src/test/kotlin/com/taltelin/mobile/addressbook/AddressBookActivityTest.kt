/*
 * Runs AddressBookActivity inside the full app, against a back end whose base URL is set as a
 * system property before each test. open() builds the activity for delivery in the modality flow.
 * waitFor() idles the main looper and polls a condition, because lookups finish on other threads.
 * Results are read from the activity's result intent and from the back end's active modality.
 * After each test, the property is cleared and the modality table emptied.
 */
package com.taltelin.mobile.addressbook

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.room.ModalityRepository
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The address book as the modality sheet opens it for delivery: an entered address (a bad ZIP code
 * once) is answered with the delivery modality the back end offers for it, which becomes the active
 * one; opened again, the address is listed as saved and a tap answers it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AddressBookActivityTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Must be set before the activity opens, so that the app's requests reach this back end.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
        // The modality database is one instance for the whole run: leave no modality to later tests.
        Executors.newSingleThreadExecutor().submit {
            ModalityRepository(RuntimeEnvironment.getApplication()).clearModalities()
        }.get()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 3000 tries, 10 ms apart (about 30 s), before the test fails.
        repeat(3000) {
            // Runs the main-thread work posted so far, so results delivered to the UI are in place
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun open(): AddressBookActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = AddressBookActivity.buildSelectAddressIntent(app, ModalityType.DELIVERY, isModalityFlow = true)
        return Robolectric.buildActivity(AddressBookActivity::class.java, intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
    }

    private fun AddressBookActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun AddressBookActivity.savedRows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.address_book_list)
        // Measuring at 1080 px wide, with an unspecified height (spec 0), and laying out makes the
        // list bind its rows, so childCount counts them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun anEnteredAddressIsAnsweredWithItsDeliveryModalityAndIsThenSaved() {
        val book = open()
        // An empty book shows its empty view once the saved addresses have loaded.
        waitFor { book.findViewById<View>(R.id.address_book_empty).visibility == View.VISIBLE }

        book.type(R.id.address_book_street, "1 Central Ave")
        book.type(R.id.address_book_city, "Phoenix")
        book.type(R.id.address_book_state, "AZ")
        // A three-digit ZIP is rejected, and no modality is set.
        book.type(R.id.address_book_postal_code, "850")
        book.findViewById<Button>(R.id.address_book_use_address).performClick()
        // The validation error shows after a single idle, without waiting on the back end.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter a 5-digit ZIP code.", book.findViewById<TextView>(R.id.address_book_error).text.toString())
        assertFalse(book.isFinishing)
        assertNull(backEnd.activeModality())

        book.type(R.id.address_book_postal_code, "85016")
        book.findViewById<Button>(R.id.address_book_use_address).performClick()
        waitFor { book.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(book).resultCode)
        val (address, modality) = AddressBookActivity.unpackAddressAndModality(shadowOf(book).resultIntent)
        assertEquals("1 Central Ave", address!!.streetAddress)
        assertEquals(ModalityType.DELIVERY, modality!!.modalityType)
        // The fallback fulfillment the back end offers for this ZIP code.
        assertEquals("66000001", modality.fallbackFulfillment)
        // The back end may learn the active modality after the result, so this is waited for too.
        waitFor { backEnd.activeModality() != null }
        assertEquals("DELIVERY 66000001", backEnd.activeModality())

        // When opened again, the book lists the address entered above as saved.
        val again = open()
        waitFor { again.savedRows().isNotEmpty() }
        val rows = again.savedRows()
        assertEquals(
            listOf("1 Central Ave, Phoenix, AZ 85016"),
            rows.map { it.findViewById<TextView>(R.id.address_book_row_text).text.toString() }
        )
        // Tapping the saved row answers with that address again.
        rows.single().performClick()
        waitFor { again.isFinishing }
        assertEquals("85016", AddressBookActivity.unpackAddressAndModality(shadowOf(again).resultIntent).first!!.postalCode)
    }

    @Test
    fun anAddressNoDeliveryReachesIsRefusedAndNothingIsAnswered() {
        val book = open()
        book.type(R.id.address_book_street, "9 Desert Rd")
        // A ZIP code the back end does not deliver to.
        book.type(R.id.address_book_postal_code, "85999")
        book.findViewById<Button>(R.id.address_book_use_address).performClick()
        // The refusal comes back from the back end asynchronously.
        waitFor { book.findViewById<View>(R.id.address_book_error).visibility == View.VISIBLE }

        assertEquals(
            "Delivery is not available at ZIP code 85999.",
            book.findViewById<TextView>(R.id.address_book_error).text.toString()
        )
        assertFalse(book.isFinishing)
        assertNull(backEnd.activeModality())
    }
}
