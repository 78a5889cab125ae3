/*
 * Drives the in-store hand-off of a bag to a self-checkout end to end through the UI under
 * Robolectric, against a back end started before and stopped after each test. The test turns on
 * two features and prepares an in-store shopper with one product in the bag using the shared
 * scan-bag-go helpers. It then opens the payment-path sheet from checkout and picks the
 * self-checkout path. Robolectric only records the activities the app starts, so the test builds
 * each next screen from the recorded intent: the transfer screen, then the confirmation. Between
 * them come the onboarding dialog and two scans.
 */
package com.taltelin.mobile.esbg

import com.taltelin.backend.BackEndStandIn
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationActivity
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoOnBoardingDialogFragment
import com.taltelin.mobile.home.HomeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * In store, the shopper chooses to finish at a self-checkout, scans a code that is not a self-checkout's (and is
 * told so), then the self-checkout's own code: the bag goes to that terminal, and the confirmation shows the code to
 * show there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SbgTransferToScoTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        // Paired with HomeScreen.stopBackEnd in the @After method, so each test runs against its
        // own back end.
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        HomeScreen.stopBackEnd(backEnd)
    }

    @Test
    fun theBagGoesToTheSelfCheckoutWhoseCodeIsScanned() {
        // Both features are set before openScanBagGo, so the bootstrap that helper runs reads them
        // in.
        backEnd.setFeature("frys", null, "ScanBagGoQrCodeOv", true)
        backEnd.setFeature("frys", null, "ScanBagGoPayByPhone", true)
        inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val home = openScanBagGo()
        throughTheEntrance(home)
        // One product is scanned and added, so the bag holds something to hand over.
        scanIntoTheBag(home, "011110416005")

        home.binding.sbgBottomNav.sbgButtonCheckout.performClick()
        fun path() = home.supportFragmentManager.findFragmentByTag(SbgPaymentPathBottomSheetFragment.FRAGMENT_TAG) as? SbgPaymentPathBottomSheetFragment
        // The sheet opens with the mobile path already selected; waiting on that flag makes sure
        // the sheet is bound before its radio button is tapped.
        waitFor { path()?.binding?.sbgMobilePaymentPath?.sbgPaymentSelected == true }
        // A finger on the self-checkout's circle chooses the self-checkout, and only it shows ticked.
        tap(path()!!.binding.sbgScoPaymentPath.findViewById(R.id.sbg_payment_radio_button))
        // The list is ordered self-checkout first, then mobile, so [true, false] means only the
        // self-checkout path is ticked.
        assertEquals(listOf(true, false), listOf(path()!!.binding.sbgScoPaymentPath.sbgPaymentSelected, path()!!.binding.sbgMobilePaymentPath.sbgPaymentSelected))
        tap(path()!!.binding.sbgPaymentPathContinueButton)
        // Polls until an intent is recorded, then builds the transfer activity from it with
        // startedActivity, which applies the app theme and keeps its controller.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val transfer: SbgTransferToScoActivity = startedActivity(shadowOf(app).nextStartedActivity)

        fun onBoarding() = transfer.supportFragmentManager.findFragmentByTag(SbgTransferToScoOnBoardingDialogFragment.FRAGMENT_NAME) as? SbgTransferToScoOnBoardingDialogFragment
        waitFor { onBoarding()?.view != null }
        onBoarding()!!.binding.btnSbgTransferSco.performClick()
        waitFor { transfer.scanner?.isScanning == true }

        // waitFor returns quietly after ten seconds, so the assert that follows is what fails the
        // test if the not-a-terminal message never appears.
        scanCode(transfer, "ZB-PRODUCE-1", Barcode.Symbology.Qr)
        waitFor { transfer.binding.scoProgressText.text.toString() == app.getString(R.string.sbg_transfer_to_sco_not_a_terminal) }
        assertEquals(app.getString(R.string.sbg_transfer_to_sco_not_a_terminal), transfer.binding.scoProgressText.text.toString())

        scanCode(transfer, "SCO-02", Barcode.Symbology.Qr)
        waitFor { shadowOf(transfer).peekNextStartedActivity() != null }
        val confirmation = shadowOf(transfer).nextStartedActivity
        assertEquals(SbgTransferToScoConfirmationActivity::class.java.name, confirmation.component!!.className)
        // The session id carried by the confirmation intent must match what the back end recorded
        // for terminal SCO-02, showing the bag went to that terminal.
        val session = confirmation.getStringExtra(SbgTransferToScoConfirmationActivity.EXTRA_SESSION_ID)
        assertNotNull(session)
        assertEquals(session, backEnd.posTransfer("SCO-02"))
        val done: SbgTransferToScoConfirmationActivity = startedActivity(confirmation)
        val qr = done.supportFragmentManager.findFragmentByTag("SbgTransferToScoConfirmationFragment")!!.requireView().findViewById<android.view.View>(R.id.transfer_to_sco_qr_code)
        // The QR view's height stays 0 until layout runs, so the test waits for it before checking
        // the size.
        waitFor { qr.height > 0 }
        // The code the shopper shows at the self-checkout is drawn 200dp high.
        assertEquals(200 * app.resources.displayMetrics.density, qr.height.toFloat(), 1f)
    }
}
