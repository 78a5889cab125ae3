/*
 * Checks the onboarding steps a first-time shopper sees at a lite store before scanning starts.
 * The back end's feature and store mode are set first; then the shopper is prepared and
 * scan-bag-go is opened with the shared helpers. The welcome and lite-notice steps run inside
 * throughTheEntrance's callback. That puts them after the confirm-store and terms steps, and
 * before the helper checks that "Tap to resume scanning" shows and taps it to start the scanner.
 */
package com.taltelin.mobile.esbg

import android.view.View
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A shopper new to scan-bag-go, at a store that runs its lite version, is welcomed with its instructions and told
 * what the lite version leaves out; then the scanner starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SbgWelcomeTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        HomeScreen.stopBackEnd(backEnd)
    }

    @Test
    fun theWelcomeAndTheLiteNoticeComeBeforeScanning() {
        backEnd.setFeature("frys", null, "ScanBagGoOnBoardingVideoUrl2", true)
        // Marking store 660/00123 as LITE is what makes the lite notice follow the welcome.
        backEnd.setEsbgStore("660/00123", "LITE", null)
        inStoreWithAnEmptyBag(backEnd)
        signInAsTheShopper(backEnd)
        val home = openScanBagGo()
        throughTheEntrance(home) {
            fun welcome() = home.supportFragmentManager.findFragmentByTag(SbgWelcomeFragment.FRAGMENT_SBG_ON_BOARDING_TAG) as? SbgWelcomeFragment
            waitFor { welcome()?.view != null }
            // The welcome's pager holds three instruction pages.
            assertEquals(3, welcome()!!.binding.sbgBoardingRecycler.adapter!!.itemCount)
            welcome()!!.binding.sbgWelcomeGetStarted.performClick()
            fun notice() = home.supportFragmentManager.findFragmentByTag(SbgLiteNoticeFragment.FRAGMENT_TAG) as? SbgLiteNoticeFragment
            waitFor { notice()?.view != null }
            assertEquals("This store runs Scan, Bag, Go Lite", notice()!!.requireView().findViewById<TextView>(R.id.sbg_warning_header).text.toString())
            // The notice's button closes it; throughTheEntrance then finds the resume prompt and
            // starts the scanner.
            notice()!!.requireView().findViewById<View>(R.id.sbg_beta_button).performClick()
        }
        // throughTheEntrance already waited for scanning, but waitFor never fails by itself, so
        // this assert catches a timeout.
        assertTrue(home.scanner?.isScanning == true)
    }
}
