/*
 * Starts a back end once for the class and stores a delivery choice there with an HTTP PUT. The
 * test then signs a shopper in through the app's user manager and waits for the modality
 * repository to fill. Next it opens the address book from the cart and polls the list until a row
 * appears. The base URL property is set before the app starts and cleared after the class, and
 * each test empties the modality table.
 */
package com.taltelin.mobile.addressbook

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's start reads a signed-in shopper's modalities back from the modality service: a
 * delivery address the shopper chose on another device is offered by the address book as saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ModalitySyncTest {

    companion object {
        private lateinit var backEnd: BackEndStandIn

        /** The back end holds the shopper's choice, and its address is set, before the app starts. */
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            backEnd = BackEndStandIn.start()
            System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
            // The stored body has no preferences and an active delivery modality; its destination
            // address is the one the address book should list.
            val choice = """{"modalityPreferences": {}, "activeModality": {"modalityType": "DELIVERY", "destination":
                {"address": {"addressLines": ["7 Palm Ln"], "cityTown": "Phoenix", "stateProvince": "AZ",
                 "postalCode": "85004", "countryCode": "US", "residential": true}}}}"""
            val put = URL(backEnd.baseUrl() + "mobileatlas/v1/modality/preferences").openConnection() as HttpURLConnection
            put.requestMethod = "PUT"
            put.doOutput = true
            put.setRequestProperty("Content-Type", "application/json")
            put.outputStream.use { it.write(choice.toByteArray()) }
            // Class setup fails unless the back end accepted the choice.
            check(put.responseCode == 200)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() {
            System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
            backEnd.stop()
        }
    }

    @After
    fun clearModalities() {
        // The modality database is one instance for the whole run: leave no modality to later tests.
        Executors.newSingleThreadExecutor().submit {
            ModalityRepository(RuntimeEnvironment.getApplication()).clearModalities()
        }.get()
    }

    @Test
    fun theAddressASignedInShopperChoseOnAnotherDeviceIsOfferedAsSaved() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The shopper's session, as the sign-in service hands it to the app, is there when the
        // start is done.
        (app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent)
            .updateUser(TaltelinUser(TaltelinUser.Credentials(backEnd.signIn("shopper@example.test", "Sunny-day-1"), null)))
        val modalities = ModalityRepository(app)
        // Repository reads run on this worker, off the main thread.
        val worker = Executors.newSingleThreadExecutor()
        // Up to 300 tries, 10 ms apart. If the modalities never arrive, the loop just ends and the
        // row assertion below fails.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The main looper is idled first so the app's posted work can move the sync along.
            if (worker.submit<Boolean> { modalities.getAllModalities().isNotEmpty() }.get()) break
            Thread.sleep(10)
        }

        // Opened from the cart rather than in the modality flow.
        val intent = AddressBookActivity.buildSelectAddressIntent(app, ModalityType.DELIVERY, fromCart = true)
        val book = Robolectric.buildActivity(AddressBookActivity::class.java, intent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        val list = book.findViewById<RecyclerView>(R.id.address_book_list)
        var rows = emptyList<String>()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measured and laid out on each pass, so the list creates rows for whatever has
            // loaded.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, list.measuredHeight)
            rows = (0 until list.childCount).map {
                list.getChildAt(it).findViewById<TextView>(R.id.address_book_row_text).text.toString()
            }
            if (rows.isNotEmpty()) break
            Thread.sleep(10)
        }
        // Only the synced address is listed.
        assertEquals(listOf("7 Palm Ln, Phoenix, AZ 85004"), rows)
    }
}
