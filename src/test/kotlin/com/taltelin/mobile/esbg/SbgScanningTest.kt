package com.taltelin.mobile.esbg

import androidx.appcompat.app.AlertDialog
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import android.content.DialogInterface
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * In store, from the scan-bag-go entry: the shopper scans two products, adding each from its card as the card
 * offers it, taps to resume scanning between them, then scans a code that names no product and is told so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SbgScanningTest {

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

    /** On a small phone the product's card opens whole: its "Add to bag" is on the screen, under the shopper's finger. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun twoScannedProductsGoInTheBagAndAnUnknownCodeIsNamedNotFound() {
        val bag = inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val home = openScanBagGo()
        throughTheEntrance(home)
        fun card() = home.supportFragmentManager.findFragmentByTag(SbgProductBottomSheetFragment.FRAGMENT_PRODUCT_TAG) as? SbgProductBottomSheetFragment

        for ((code, upc) in listOf("011110416005" to "0001111041600", "011110609001" to "0001111060900")) {
            scanCode(home, code)
            waitFor { card()?.view != null }
            // A plain product's card shows no message band until it is added.
            assertFalse(card()!!.binding.sbgExceptionAlertMessage.isShown)
            tap(card()!!.binding.sbgProductAddToCartButton)
            waitFor { runBlocking { bag.getAllItems().orEmpty().any { it.upc == upc } } }
            assertEquals(app.getString(R.string.sbg_added_to_bag_txt), card()!!.binding.sbgExceptionAlertMessage.messageLabel.toString())
            // The card closes by itself; the scanner waits for a tap on the scanner's view.
            waitFor { card() == null && home.binding.sbgTapToResumeScanning.isShown }
            home.binding.sbgTapToResumeScanning.performClick()
            waitFor { home.scanner?.isScanning == true }
        }
        assertEquals(listOf("0001111041600" to 1, "0001111060900" to 1), runBlocking { bag.getAllItems()!!.map { it.upc to it.productQuantityInBag }.sortedBy { it.first } })
        waitFor { home.binding.sbgBottomNav.sbgEstimatedTotal.text.toString() == "$5.78" }
        assertEquals("2", home.binding.sbgBottomNav.sbgBagQuantity.text.toString())

        scanCode(home, "012345678905")
        fun notFound() = home.supportFragmentManager.findFragmentByTag("SbgItemNotFound") as? AlertDialogFragment
        waitFor { notFound()?.dialog?.isShowing == true }
        assertNull(card())
        (notFound()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { home.scanner?.isScanning == true }
        assertEquals(2, runBlocking { bag.getAllItems()!!.size })
    }
}
