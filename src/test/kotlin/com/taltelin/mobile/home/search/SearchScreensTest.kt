package com.taltelin.mobile.home.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.viewmodel.EspotController
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Product search: a term searched from the search screen shows the catalog's matching products,
 * and the sort and department filter chosen on the filter screen reorder and narrow them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SearchScreensTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    private fun search(term: String): BaseSearchActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(
            BaseSearchActivity::class.java,
            BaseSearchActivity.Args(externalSearchTerm = term).intent(app)
        ).apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
    }

    /** The titles the results list shows, once the search's answer has come back. */
    private fun shownTitles(activity: BaseSearchActivity, expected: Int): List<String> {
        var titles = emptyList<String>()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<RecyclerView>(R.id.search_results_view)
            if (list == null) {
                Thread.sleep(10)
                return@repeat
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 4000)
            titles = (0 until list.childCount).mapNotNull {
                list.getChildAt(it).findViewById<TextView>(R.id.enriched_product_title)?.text?.toString()
            }
            if (titles.size == expected) return titles
            Thread.sleep(10)
        }
        return titles
    }

    @Test
    fun aSearchedTermShowsTheCatalogsMatchingProducts() {
        // The shopper starts at home with their chosen store, whose catalog the search reads.
        HomeScreen.start()
        val activity = search("wheat bread")
        assertEquals(listOf("Honey Wheat Bread"), shownTitles(activity, 1))
    }

    @Test
    fun eSpotBannersTakeTheirPositionsAndProductsFillTheRest() {
        val controller = EspotController()
        val espots = listOf(espot(1), espot(9), espot(null))
        controller.setESpots(EspotController.filterInvalidEspots(productCount = 3, eSpots = espots).toMutableList())
        assertEquals(1, controller.getEspotsCount())
        assertEquals(listOf(0, -1, 1, 2), (0..3).map { if (controller.isEspotPosition(it)) -1 else controller.translateToProductPosition(it) })
    }

    private fun espot(position: Int?): Espot =
        Gson().fromJson("""{"imageUrl": "banner.png", "position": $position}""", Espot::class.java)
}
