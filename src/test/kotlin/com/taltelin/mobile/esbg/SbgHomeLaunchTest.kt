/*
 * Opens the scan-bag-go home in the full app against a back end started for each test. It then
 * fills the bag database directly and checks the bottom bar's total and count, the bag sheet's
 * rows, and what deleting a row does to both. The back end's URL reaches the app's
 * ApplicationModule through a system property that startBackEnd sets and stopBackEnd clears.
 */
package com.taltelin.mobile.esbg

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import com.taltelin.mobile.esbg.ui.adapter.SbgBagAdapter
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home's scan-bag-go entry opens the scan-bag-go home, in in-store mode, which shows the shopper's bag: the bottom bar's estimated total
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
        // Set before the test opens any screen, so the app's services are built against this back
        // end. stopBackEnd clears it so a later test in the same JVM does not reach a stopped
        // server.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun theHomeShowsTheBagAndASwipedLineLeavesIt() {
        val bag = inStoreWithAnEmptyBag(backEnd)
        // Read after inStoreWithAnEmptyBag, so it gives the store the preferences now hold, and
        // the inserted lines belong to that store.
        val store = LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(app))).storeNumber()
        signInAsTheShopper(backEnd)
        val now = System.currentTimeMillis()
        val home = openScanBagGo()
        throughTheEntrance(home)
        runBlocking {
            // Clears whatever the entrance left before the two lines are written. Eggs is added 1
            // ms after milk, so eggs is the newer line.
            bag.deleteAll()
            bag.insert(SbgBagItem("milk-1", "011110416005", "0001111041600", timeAdded = now, storeNumber = store, priceStatus = SbgItemPriceStatus.PRICED))
            bag.insert(SbgBagItem("eggs-1", "011110609001", "0001111060900", timeAdded = now + 1, storeNumber = store, priceStatus = SbgItemPriceStatus.PRICED))
        }
        assertTrue(home.inStoreComponentUtils.isInStoreActive)
        assertEquals("Taltelin Scan, Bag, Go", home.binding.sbgToolbarTitle.text.toString())

        val total = home.binding.sbgBottomNav.sbgEstimatedTotal
        // The bottom bar fills in later than the insert, so waitFor holds until the total appears.
        // $5.78 is the sum of both lines.
        waitFor { total.text.toString() == "$5.78" }
        assertEquals("$5.78", total.text.toString())
        assertEquals("2", home.binding.sbgBottomNav.sbgBagQuantity.text.toString())

        home.binding.sbgBottomNav.sbgBagContainer.performClick()
        val sheet = home.supportFragmentManager.findFragmentByTag(SbgBagBottomSheetFragment.FRAGMENT_BAG_TAG) as SbgBagBottomSheetFragment
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.binding.bagBottomSheet).state)
        val rows = sheet.binding.sbgCartRecyclerView.adapter as SbgBagAdapter
        waitFor { rows.itemCount == 2 }
        // The newer eggs line (0001111060900) comes first, and the milk line second.
        assertEquals(listOf("0001111060900", "0001111041600"), (0 until rows.itemCount).map { rows.getItemByPosition(it)!!.upc })

        // The newest line is on top. The row's swipe ends in the sheet's swipe listener with the row's position.
        sheet.onItemDeleted(0)
        // Removing eggs leaves $2.99, the milk line, so eggs made up $2.79 of the $5.78. The count
        // drops to 1, and the database keeps only milk.
        waitFor { total.text.toString() == "$2.99" }
        assertEquals("$2.99", total.text.toString())
        assertEquals("1", home.binding.sbgBottomNav.sbgBagQuantity.text.toString())
        assertEquals(listOf("0001111041600"), runBlocking { bag.getAllItems()!!.map { it.upc } })
    }
}
