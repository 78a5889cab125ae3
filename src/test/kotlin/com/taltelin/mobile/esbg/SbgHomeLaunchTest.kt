package com.taltelin.mobile.esbg

import android.os.Looper
import com.google.gson.JsonParser
import java.time.Duration
import java.util.Locale
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.room.EsbgDatabase
import com.taltelin.mobile.esbg.ui.adapter.SbgBagAdapter
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.navigation.ScanBagGoLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import kotlinx.coroutines.runBlocking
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
 * The scan-bag-go navigation item opens the scan-bag-go home, in in-store mode, which shows the shopper's bag: the bottom bar's estimated total
 * and count, and the bag sheet's lines, which a tap on the bag opens; a line swiped away leaves the bag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SbgHomeLaunchTest {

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
    fun theHomeShowsTheBagAndASwipedLineLeavesIt() {
        Locale.setDefault(Locale.US)
        val preferences = JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"m1"},
            "modalities":[{"id":"m1","modalityType":"IN_STORE","fallbackFulfillment":"66000123","destination":{"locationId":"66000123"}}]}}}"""
        ).asJsonObject
        val prefs = ModalityPrefsParser(SharedPreferencesManager(app))
        prefs.setModalityPrefsObject(preferences)
        backEnd.holdModalityPreferences(preferences)
        val bag = ShoppingBagRepository(EsbgDatabase.getInstance(app).bagItemDAO())
        val store = LAFSelectors(prefs).storeNumber()
        signInAsTheShopper(backEnd)
        val now = System.currentTimeMillis()

        val strategy = ScanBagGoLaunchStrategy(app, SelectedNavigationItem())
        NavItem(NavigationItem(EnhancedSbgHomeActivity.SCAN_BAG_GO_ID, launchStrategy = strategy)).launch()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EnhancedSbgHomeActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(EnhancedSbgHomeActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val home = controller.setup().get()
        throughTheEntrance(home)
        runBlocking {
            bag.deleteAll()
            bag.insert(SbgBagItem("milk-1", "011110416005", "0001111041600", timeAdded = now, storeNumber = store, priceStatus = SbgItemPriceStatus.PRICED))
            bag.insert(SbgBagItem("eggs-1", "011110609001", "0001111060900", timeAdded = now + 1, storeNumber = store, priceStatus = SbgItemPriceStatus.PRICED))
        }
        assertTrue(home.inStoreComponentUtils.isInStoreActive)
        assertEquals("Taltelin Scan, Bag, Go", home.binding.sbgToolbarTitle.text.toString())

        val total = home.binding.sbgBottomNav.sbgEstimatedTotal
        waitFor { total.text.toString() == "$5.78" }
        assertEquals("$5.78", total.text.toString())
        assertEquals("2", home.binding.sbgBottomNav.sbgBagQuantity.text.toString())

        home.binding.sbgBottomNav.sbgBagContainer.performClick()
        val sheet = home.supportFragmentManager.findFragmentByTag(SbgBagBottomSheetFragment.FRAGMENT_BAG_TAG) as SbgBagBottomSheetFragment
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.binding.bagBottomSheet).state)
        val rows = sheet.binding.sbgCartRecyclerView.adapter as SbgBagAdapter
        waitFor { rows.itemCount == 2 }
        assertEquals(listOf("0001111060900", "0001111041600"), (0 until rows.itemCount).map { rows.getItemByPosition(it)!!.upc })

        // The newest line is on top. The row's swipe ends in the sheet's swipe listener with the row's position.
        sheet.onItemDeleted(0)
        waitFor { total.text.toString() == "$2.99" }
        assertEquals("$2.99", total.text.toString())
        assertEquals("1", home.binding.sbgBottomNav.sbgBagQuantity.text.toString())
        assertEquals(listOf("0001111041600"), runBlocking { bag.getAllItems()!!.map { it.upc } })
    }
}
