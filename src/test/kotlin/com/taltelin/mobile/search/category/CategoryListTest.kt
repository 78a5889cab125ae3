package com.taltelin.mobile.search.category

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.configuration.ConfigurationClient
import com.google.gson.JsonParser
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.navigation.ShopDepartmentsLaunchStrategy
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.service.SearchCategoriesApi
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shop-departments entry opens the list of the store's departments, and a tapped department
 * opens its product search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CategoryListTest {

    private lateinit var backEnd: BackEndStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()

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

    /** The shopper's store (pickup at 660/00101) and its departments, fetched into the app's category cache. */
    private fun fetchDepartments() {
        val context = (app as MyApplication).taltelinContext
        val preferences = JsonParser.parseString(PREFERENCES).asJsonObject
        ModalityPrefsParser(context.preferencesManager).setModalityPrefsObject(preferences)
        backEnd.holdModalityPreferences(preferences)
        val cache = SearchCategoryCacheManager(context)
        val api = Retrofit.Builder().baseUrl(backEnd.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(SearchCategoriesApi::class.java)
        SearchCategoryFetcher(api, cache).fetchSearchCategories("00101", "660", "frys")
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cache.getCategoriesForStore("66000101").allCategories.isEmpty()) Thread.sleep(10)
        }
    }

    @Test
    fun shopDepartmentsOpensTheDepartmentListAndADepartmentOpensItsSearch() {
        fetchDepartments()
        val configuration = ConfigurationClient()
        val lafSelectors = LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(app)))
        val strategy = ShopDepartmentsLaunchStrategy(
            app, SelectedNavigationItem(), configuration, InStoreSwitcher(InStoreComponentUtils(), lafSelectors, configuration)
        )
        strategy.launch(NavItem(NavigationItem("SHOP_DEPARTMENTS", launchStrategy = strategy)), null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CategoryListActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val list = Robolectric.buildActivity(CategoryListActivity::class.java, started)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
        val recycler = list.findViewById<View>(R.id.content_container).let { findRecycler(it) }!!
        shadowOf(Looper.getMainLooper()).idle()
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        recycler.layout(0, 0, 1080, 4000)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        assertEquals(listOf("Dairy", "Bakery", "Produce"), rows.map { it.findViewById<TextView>(R.id.category_name).text.toString() })

        rows[1].performClick()
        val search = shadowOf(list).nextStartedActivity
        assertTrue(search.component!!.className in listOf(BaseSearchActivity::class.java.name, CategorySearchActivity::class.java.name))
        assertEquals("Bakery", search.getStringExtra("EXTRA_CATEGORY_NAME"))
    }

    private companion object {
        const val PREFERENCES = """{"data": {"modalityPreferences": {
            "activeModality": "PICKUP", "primaryModality": {"PICKUP": "p1"},
            "modalities": [{"id": "p1", "createdDate": 1, "modalityType": "PICKUP", "fallbackFulfillment": "66000101",
                            "destination": {"locationId": "66000101"}, "isTrustedSource": true}]}}}"""
    }

    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findRecycler(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
