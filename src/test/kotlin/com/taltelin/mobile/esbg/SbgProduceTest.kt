/*
 * Runs two produce journeys through the whole app, with a back end per test whose URL is passed by
 * system property. The journeys cover the home's PLU entry and product card, the
 * SbgScanScaleActivity that the card or a scanned scale code starts, and its weighing sheet. Each
 * step clicks, taps or scans, then uses waitFor to wait for the fragment or text it should bring,
 * found by fragment tag. The weight set with placeOnScale before a weigh tap decides what the
 * sheet shows. Both tests end by reading the bag lines from the database.
 */
package com.taltelin.mobile.esbg

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment
import com.taltelin.mobile.esbg.ui.view.SbgProduceWeighingBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * In store, the shopper looks a produce item up by its PLU (mistyping it once), chooses to weigh it now, scans the
 * produce scale's code and weighs it there (asking once before the produce lies on it): it goes in the bag weighed,
 * at its weighed price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SbgProduceTest {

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

    @Test
    fun aProduceItemFoundByItsPluIsWeighedAtTheScaleAndGoesInTheBag() {
        // Switches the PLU look-up feature on for the "frys" banner before the app opens, so the
        // home shows sbgPluButton, as asserted next.
        backEnd.setFeature("frys", null, "SbgProducePluLookUp", true)
        val bag = inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val home = openScanBagGo()
        throughTheEntrance(home)

        assertTrue(home.binding.sbgPluButton.isShown)
        home.binding.sbgPluButton.performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag(SbgPluEntryDialogFragment.FRAGMENT_NAME)?.view != null }
        val pluEntry = home.supportFragmentManager.findFragmentByTag(SbgPluEntryDialogFragment.FRAGMENT_NAME) as SbgPluEntryDialogFragment
        val input = pluEntry.binding.pluInput
        // The dialog reads from its hint down to its buttons: Look up, then Cancel.
        assertEquals(listOf(app.getString(R.string.sbg_plu_entry_hint), "", "Look up", "Cancel"), shownTexts(pluEntry.requireView()))
        // A six-digit entry is refused: the field shows its validation message, the invalid-range
        // text.
        input.setText("413300")
        pluEntry.binding.pluLookUpButton.performClick()
        assertTrue(input.isValidationMessageShown)
        assertEquals(app.getString(R.string.sbg_plu_look_up_invalid_range_message), input.messageLabel.toString())
        // The shopper takes a moment to type the PLU again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.setText("4133")
        pluEntry.binding.pluLookUpButton.performClick()

        // card() answers null until the product sheet is added, because of the as? cast, so the
        // waits can poll it.
        fun card() = home.supportFragmentManager.findFragmentByTag(SbgProductBottomSheetFragment.FRAGMENT_PRODUCT_TAG) as? SbgProductBottomSheetFragment
        waitFor { card()?.view != null }
        assertEquals("Gala Apples", card()!!.binding.sbgProductName.text.toString())
        // Its price and "about each" stand apart.
        val price = card()!!.binding.sbgProductKdsPrice
        // Finds the first view inside the price view that shows this text. first() throws if none
        // does, so a missing text fails the test.
        fun shown(text: String) = ArrayList<View>().also { price.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
        // The price's right edge must lie left of the left edge of "about each", so the two texts
        // do not overlap. This check depends on real layout, which the fixed w360dp-h740dp screen
        // and native graphics mode provide.
        assertTrue(shown(price.standardPrice).right < shown("about each").left)
        tap(card()!!.binding.sbgProduceWeighNow)
        // Weigh now starts another activity rather than a fragment. The test takes the intent
        // Robolectric recorded and builds the scale activity from it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val scale: SbgScanScaleActivity = startedActivity(intent)

        scanCode(scale, "ZB-PRODUCE-1", Barcode.Symbology.Qr)
        fun sheet() = scale.supportFragmentManager.findFragmentByTag(SbgProduceWeighingBottomSheetFragment.TAG) as? SbgProduceWeighingBottomSheetFragment
        waitFor { sheet()?.view != null && sheet()!!.binding.sbgProduceName.text.isNotEmpty() }
        assertEquals("Gala Apples", sheet()!!.binding.sbgProduceName.text.toString())
        // Nothing lies on the scale yet: the scale asks for the produce, and the shopper tries again.
        tap(sheet()!!.binding.sbgProduceWeighNowButton)
        fun scaleError() = scale.supportFragmentManager.findFragmentByTag("AlertDialogWithListener") as? AlertDialogFragment
        waitFor { scaleError()?.dialog?.isShowing == true }
        assertEquals("Put your produce on the scale.", scaleError()!!.requireArguments().getString("MESSAGE_STRING"))
        (scaleError()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Pressing the dialog's positive button brings the sheet's weigh button back.
        waitFor { sheet()!!.binding.sbgProduceWeighNowButton.isShown }
        // With 2.0 on the scale, the sheet shows "2.0" and a price of $3.98, which is $1.99 per
        // unit of weight.
        backEnd.placeOnScale("ZB-PRODUCE-1", 2.0)
        tap(sheet()!!.binding.sbgProduceWeighNowButton)
        waitFor { sheet()!!.binding.sbgProduceWeightData.text.toString() == "2.0" }
        assertEquals("$3.98", sheet()!!.binding.sbgProducePriceData.text.toString())
        tap(sheet()!!.binding.sbgProduceWeighedConfirmButton)
        waitFor { sheet()!!.binding.sbgProduceWeighingFinishedContentLayout.isShown }
        // After confirming, the finished view lists one weighed line, and the scale screen's
        // bottom total shows the same $3.98.
        assertEquals(1, (sheet()!!.binding.sbgProduceRecyclerView.adapter as RecyclerView.Adapter<*>).itemCount)
        assertEquals("$3.98", scale.binding.scaleNavBottom.sbgScaleEstimatedTotal.text.toString())
        tap(sheet()!!.binding.sbgProduceWeighingDoneGoToBag)
        // Go to bag finishes the scale activity, and by then the line is in the database.
        waitFor { scale.isFinishing }
        assertTrue(scale.isFinishing)

        val line = runBlocking { bag.getAllItems()!!.single() }
        // The PLU 4133 is stored left-padded with zeros to 13 digits, marked weighed, with the 2.0
        // weight.
        assertEquals("0000000004133", line.upc)
        assertTrue(line.isWeighed)
        assertEquals(2.0, line.itemWeight, 0.001)
    }

    /**
     * At the store scan-bag-go names, the shopper scans a produce scale's code with nothing to weigh yet and is told
     * so; then bags apples to weigh later, scans the scale's code at the home and weighs them there. Back at the home
     * the scanner reads again, and two more products go in the bag.
     */
    @Test
    fun afterAScaleScannedAtHomeTheShopperScansOn() {
        backEnd.setFeature("frys", null, "SbgProducePluLookUp", true)
        val bag = inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val home = openScanBagGo()
        fun message(tag: String) = home.supportFragmentManager.findFragmentByTag(tag) as? AlertDialogFragment
        // The store confirmation dialog names the store before throughTheEntrance.
        waitFor { message("SbgConfirmStore")?.dialog?.isShowing == true }
        assertEquals(
            "You're shopping at Taltelin Prescott. Scan, bag and go here?",
            message("SbgConfirmStore")!!.requireArguments().getString("MESSAGE_STRING")
        )
        throughTheEntrance(home)
        // With no produce in the bag yet, scanning the scale code shows SbgNothingToWeigh and
        // starts no activity.
        scanCode(home, "ZB-PRODUCE-1", Barcode.Symbology.Qr)
        waitFor { message("SbgNothingToWeigh")?.dialog?.isShowing == true }
        (message("SbgNothingToWeigh")!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { home.scanner?.isScanning == true }
        // peekNextStartedActivity is still null after the dialog closes and scanning resumes, so
        // the scale screen never opened.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        fun card() = home.supportFragmentManager.findFragmentByTag(SbgProductBottomSheetFragment.FRAGMENT_PRODUCT_TAG) as? SbgProductBottomSheetFragment
        home.binding.sbgPluButton.performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag(SbgPluEntryDialogFragment.FRAGMENT_NAME)?.view != null }
        val pluEntry = home.supportFragmentManager.findFragmentByTag(SbgPluEntryDialogFragment.FRAGMENT_NAME) as SbgPluEntryDialogFragment
        pluEntry.binding.pluInput.setText("4133")
        pluEntry.binding.pluLookUpButton.performClick()
        waitFor { card()?.view != null }
        // Add to bag takes the apples without weighing them. The card then closes and the home
        // asks for a tap to resume scanning.
        tap(card()!!.binding.sbgProductAddToCartButton)
        waitFor { card() == null && home.binding.sbgTapToResumeScanning.isShown }
        home.binding.sbgTapToResumeScanning.performClick()
        waitFor { home.scanner?.isScanning == true }

        // This time 1.5 lies on the scale, and scanning its code at the home starts
        // SbgScanScaleActivity with no PLU step.
        backEnd.placeOnScale("ZB-PRODUCE-1", 1.5)
        scanCode(home, "ZB-PRODUCE-1", Barcode.Symbology.Qr)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Inside awayFrom(home), the scale sheet weighs, confirms and goes back to the bag, the
        // same steps as in the first test.
        awayFrom(home) {
            val scale: SbgScanScaleActivity = startedActivity(shadowOf(app).nextStartedActivity)
            fun sheet() = scale.supportFragmentManager.findFragmentByTag(SbgProduceWeighingBottomSheetFragment.TAG) as? SbgProduceWeighingBottomSheetFragment
            waitFor { sheet()?.view != null && sheet()!!.binding.sbgProduceName.text.isNotEmpty() }
            tap(sheet()!!.binding.sbgProduceWeighNowButton)
            waitFor { sheet()!!.binding.sbgProduceWeightData.text.toString() == "1.5" }
            tap(sheet()!!.binding.sbgProduceWeighedConfirmButton)
            waitFor { sheet()!!.binding.sbgProduceWeighingFinishedContentLayout.isShown }
            tap(sheet()!!.binding.sbgProduceWeighingDoneGoToBag)
            waitFor { scale.isFinishing }
        }
        // Back at the home, the scanner must be running again before the two UPCs are scanned into
        // the bag.
        waitFor { home.scanner?.isScanning == true }
        scanIntoTheBag(home, "011110416005")
        scanIntoTheBag(home, "011110609001")

        // Sorting by upc puts the zero-padded PLU line "0000000004133" ahead of "0001111041600"
        // and "0001111060900". So first() is the produce line checked for its 1.5 weight.
        val lines = runBlocking { bag.getAllItems()!!.sortedBy { it.upc } }
        assertEquals(listOf("0000000004133", "0001111041600", "0001111060900"), lines.map { it.upc })
        assertTrue(lines.first().isWeighed)
        assertEquals(1.5, lines.first().itemWeight, 0.001)
    }
}
