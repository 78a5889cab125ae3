package com.taltelin.mobile.modality

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The modality sheet a screen opens, injected through the app's component: when the fulfillment
 * service does not answer it still lists pickup, delivery and ship (as not available), in-store
 * apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ModalityBottomSheetTest {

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
    fun withTheFulfillmentServiceDownTheSheetStillListsPickupDeliveryAndShip() {
        val controller = Robolectric.buildActivity(FavoritesActivity::class.java)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val host = controller.setup().get()

        val sheet = ModalityBottomSheetFragment.build(pageName = AnalyticsPageName.Search.SearchFilter)
        sheet.show(host.supportFragmentManager, "modality")
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = sheet.view?.findViewById<RecyclerView>(R.id.modality_recycler_view)
            if (list?.adapter == null) Thread.sleep(10)
        }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val view = sheet.requireView()
        assertEquals(3, view.findViewById<RecyclerView>(R.id.modality_recycler_view).adapter!!.itemCount)
    }
}
