package com.taltelin.mobile.esbg

import android.os.Looper
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.room.EsbgDatabase
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A product scanned at the scan-bag-go home shows on its card, whose add button puts it in the bag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SbgProductCardTest {

    private val app = RuntimeEnvironment.getApplication()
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

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScannedProductShowsOnItsCardAndItsAddButtonPutsItInTheBag() {
        Locale.setDefault(Locale.US)
        val preferences = JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"m1"},
            "modalities":[{"id":"m1","modalityType":"IN_STORE","fallbackFulfillment":"66000123","destination":{"locationId":"66000123"}}]}}}"""
        ).asJsonObject
        ModalityPrefsParser(SharedPreferencesManager(app)).setModalityPrefsObject(preferences)
        backEnd.holdModalityPreferences(preferences)
        val bag = ShoppingBagRepository(EsbgDatabase.getInstance(app).bagItemDAO())
        runBlocking { bag.deleteAll() }

        val controller = Robolectric.buildActivity(EnhancedSbgHomeActivity::class.java, EnhancedSbgHomeActivity.newInstance(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val home = controller.setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is Scanner.CaptureFragment<*> } }
        @Suppress("UNCHECKED_CAST")
        val captureView = home.supportFragmentManager.fragments.single { it is Scanner.CaptureFragment<*> } as Scanner.CaptureFragment<Barcode>
        captureView.read(Barcode("011110416005", Barcode.Symbology.Ean13_UpcA))
        fun card() = home.supportFragmentManager.findFragmentByTag(SbgProductBottomSheetFragment.FRAGMENT_PRODUCT_TAG) as? SbgProductBottomSheetFragment
        waitFor { card()?.view != null }
        val card = card()
        assertNotNull(card)

        card!!.binding.sbgProductAddToCartButton.performClick()
        waitFor { runBlocking { bag.getAllItems().orEmpty().isNotEmpty() } }
        assertEquals(listOf("0001111041600"), runBlocking { bag.getAllItems()!!.map { it.upc } })
        assertEquals(app.getString(R.string.sbg_added_to_bag_txt), card.binding.sbgExceptionAlertMessage.messageLabel.toString())
    }
}
