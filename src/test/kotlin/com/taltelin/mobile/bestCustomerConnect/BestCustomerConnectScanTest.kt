package com.taltelin.mobile.bestCustomerConnect

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.view.View
import com.taltelin.backend.BackEndStandIn
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.DynamicLinkUrlHelper
import com.taltelin.mobile.bestCustomerConnect.model.ScanStatus
import com.taltelin.mobile.bestCustomerConnect.view.BestCustomerConnectActivity
import com.taltelin.mobile.bestCustomerConnect.view.ScanFragment
import com.taltelin.mobile.bestCustomerConnect.view.ScanHistoryFragment
import com.taltelin.mobile.bestCustomerConnect.viewmodel.BestCustomerConnectViewModel
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in shopper's scans, on the best customer connect screen's tabs of best customer connect codes: a code of the banner's own content,
 * held to the camera, is opened and kept by the back end, shown as the last scan and listed in the
 * scan history; any other code is refused and not kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BestCustomerConnectScanTest {

    private lateinit var backEnd: BackEndStandIn
    private lateinit var host: FragmentActivity
    /**
     * Kept so the last test can pause and resume the screen.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<BestCustomerConnectActivity>
    private lateinit var history: RecyclerView
    private lateinit var viewModel: BestCustomerConnectViewModel
    /**
     * Computed per test from the banner and the environment, so the test URLs follow whatever host
     * that environment gives.
     */
    private lateinit var linkHost: String

    @Before
    fun openScanHistory() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("token", null)))
        // Saved through the repository before the activity is built, so the screen starts with a
        // profile in place.
        CustomerProfileRepository(SharedPreferencesManager(app), users).saveActiveProfile(
            CustomerProfile("p1", CustomerProfileEntity(null, "Sam", null, null, null, null, null, "660", "00123", false))
        )
        linkHost = DynamicLinkUrlHelper(
            Banners.FRYS,
            EnvironmentResolver(app.taltelinContext.getComponent(ApplicationEnvironmentComponent::class.java))
        ).dynamicLinkHost

        // Built in setup, so every test starts on a screen that has already been set up and idled.
        controller = Robolectric.buildActivity(BestCustomerConnectActivity::class.java, BestCustomerConnectActivity(app)).setup()
        host = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one history fragment; its recycler is captured once and read
        // later by titles().
        history = host.supportFragmentManager.fragments.filterIsInstance<ScanHistoryFragment>().single()
            .requireView().findViewById(R.id.scan_history_recyclerView)
        // Looked up in the activity's store, so this is the same instance as anything else using
        // that store.
        viewModel = ViewModelProvider(host).get(BestCustomerConnectViewModel::class.java)
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    /** Runs the main looper until [done] holds, while the back end answers on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // At most 3000 rounds of 10 ms, about 30 seconds; on timeout it returns quietly and leaves
        // the following assertions to fail.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * childCount counts only laid-out children, so the list must be measured and laid out, or
     * shown, before titles() sees anything.
     */
    private fun titles() = (0 until history.childCount).map {
        history.getChildAt(it).findViewById<TextView>(R.id.tv_scan_title).text.toString()
    }

    @Test
    fun aScannedCouponIsKeptAndListedInTheScanHistory() {
        viewModel.checkScanAuthentication("https://$linkHost/coupon/summer-savings", null)
        // lastScanItem is set only once the back end has accepted the scan.
        waitFor { viewModel.lastScanItem.value != null }
        // The history is fetched as a separate call, after the scan is in.
        viewModel.getScanHistory()
        waitFor { history.adapter!!.itemCount > 0 }
        // The recycler is not on screen here, so it is measured and laid out by hand at 1080×1920
        // to create its children.
        history.measure(0, 0)
        history.layout(0, 0, 1080, 1920)

        assertEquals(ScanStatus.Successful("https://$linkHost/coupon/summer-savings"), viewModel.scanStatus.value)
        assertEquals(listOf("summer savings"), titles())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aCouponCodeHeldToTheCameraIsOpenedAndShownAsTheLastScan() {
        val scan = host.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
        val card = scan.requireView().findViewById<View>(R.id.layout_last_scan)
        // The last-scan card stays hidden until something has been scanned.
        assertEquals(View.GONE, card.visibility)
        val url = "https://$linkHost/coupon/summer-savings"
        @Suppress("UNCHECKED_CAST")
        val camera = scan.childFragmentManager.findFragmentById(R.id.scanning_fragment) as Scanner.CaptureFragment<Barcode>
        // A QR barcode is handed straight to the capture fragment, as the camera would deliver it.
        camera.read(Barcode(url, Barcode.Symbology.Qr))
        waitFor { viewModel.lastScanItem.value != null }

        val opened = shadowOf(host).nextStartedActivity
        // An accepted code is opened as an ACTION_VIEW of the scanned URL itself.
        assertEquals(Intent.ACTION_VIEW to url, opened.action to opened.dataString)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("summer savings", scan.requireView().findViewById<TextView>(R.id.tv_scan_description).text.toString())
        // The camera's frame lies below the card, in the room left on the page.
        assertTrue(card.height > 0 && scan.requireView().findViewById<View>(R.id.scanning_fragment).top >= card.bottom)
    }

    @Test
    fun aCodeOfAnotherHostOrOfUnknownContentIsRefusedAndNotKept() {
        // The host differs from linkHost, so the scan is refused.
        viewModel.checkScanAuthentication("https://example.test/coupon/summer-savings", null)
        waitFor { viewModel.scanStatus.value != null }
        assertEquals(ScanStatus.Error, viewModel.scanStatus.value)
        // The right host with content the back end doesn't keep, so it is refused as well.
        viewModel.checkScanAuthentication("https://$linkHost/weekly-ad/this-week", null)
        viewModel.getScanHistory()
        // loading turns false once the history fetch has finished.
        waitFor { viewModel.loading.value == false }
        // The extra sleep and idle let a late answer to the second scan arrive, so the checks
        // below show it changed nothing.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScanStatus.Error, viewModel.scanStatus.value)
        // Neither refused code was kept, so the history is null or empty.
        assertTrue(viewModel.scanHistoryList.value.isNullOrEmpty())
    }

    @Test
    fun twoCodesScannedInOneVisitAreOpenedAndBothListedOnTheHistoryTab() {
        val scan = host.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
        @Suppress("UNCHECKED_CAST")
        val camera = scan.childFragmentManager.findFragmentById(R.id.scanning_fragment) as Scanner.CaptureFragment<Barcode>
        // withIndex numbers the scans 0 and 1, so the history is expected to hold scanned + 1
        // entries after each one.
        for ((scanned, code) in listOf("https://$linkHost/coupon/summer-savings" to "summer savings",
                "https://$linkHost/recipe/taco-night" to "taco night").withIndex()) {
            val (url, title) = code
            camera.read(Barcode(url, Barcode.Symbology.Qr))
            // Waits on the title, not merely on a non-null value, because after the first scan
            // lastScanItem is already set.
            waitFor { viewModel.lastScanItem.value?.title == title }
            assertEquals(title, viewModel.lastScanItem.value?.title)
            // The ?. lets a missing started activity fail the comparison instead of throwing.
            assertEquals(url, shadowOf(host).nextStartedActivity?.dataString)
            // The shopper comes back from what the code opened, and the screen refreshes the history before the next scan.
            controller.pause().resume()
            // Waits for the refresh to finish with one entry per scan so far, 1 and then 2, before
            // the next code is read.
            waitFor { viewModel.loading.value == false && viewModel.scanHistoryList.value?.size == scanned + 1 }
        }

        // Page 2 is the scan history tab.
        host.findViewById<androidx.viewpager.widget.ViewPager>(R.id.best_customer_connect_tabs_view_pager).currentItem = 2
        // Showing the history page lays out its list, so titles() can see its children.
        waitFor { titles().size == 2 }
        // Newest first: taco night, scanned second, heads the list.
        assertEquals(listOf("taco night", "summer savings"), titles())
    }
}
