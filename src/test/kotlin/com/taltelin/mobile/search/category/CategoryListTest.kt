/*
 * Starts the home screen against the back end from HomeScreen, waits until the category cache
 * holds the store's departments, then taps "shop all departments" and checks the list's title and
 * the order of the departments. Tapping a department must start CategorySearchActivity, whose
 * results are waited for and checked by title. Both lists are measured and laid out by hand before
 * their rows are read.
 */
package com.taltelin.mobile.search.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home fetches the departments of the shopper's store; shop all departments lists them, and a
 * tapped department opens the search of its products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CategoryListTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    private fun rows(list: RecyclerView): List<View> {
        // Forces an exact 1080 px width; the raw 0 height spec is UNSPECIFIED mode. The 4000 px
        // layout height then bounds how many rows become children, and rows below that are not
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun shopAllDepartmentsListsTheStoresDepartmentsAndOneOpensItsProducts() {
        val home = HomeScreen.start().get()
        val cache = SearchCategoryCacheManager((home.application as MyApplication).taltelinContext)
        // Waits for the cache before the click, so the list opens with data.
        HomeScreen.idleUntil { cache.getCategoriesForStore("66000101").allCategories.isNotEmpty() }

        home.findViewById<View>(R.id.shop_all_departments).performClick()
        val listIntent = shadowOf(home).nextStartedActivity
        val list = Robolectric.buildActivity(CategoryListActivity::class.java, listIntent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
        assertEquals(list.getString(R.string.all_departments), list.actionBar?.title?.toString())
        val recycler = findRecycler(list.findViewById(R.id.content_container))!!
        val departments = rows(recycler)
        // The departments must appear in exactly this order.
        assertEquals(listOf("Dairy", "Bakery", "Produce", "Meat & Seafood", "Pantry", "Frozen", "Organic", "Deli"), departments.map { it.findViewById<TextView>(R.id.category_name).text.toString() })

        // Index 1 is Bakery, so the search must show bakery products.
        departments[1].performClick()
        val searchIntent = shadowOf(list).nextStartedActivity
        assertEquals(CategorySearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(CategorySearchActivity::class.java, searchIntent)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()
        var titles = emptyList<String>()
        HomeScreen.idleUntil {
            // Returning false while the results view is missing keeps the wait going.
            val results = search.findViewById<RecyclerView>(R.id.search_results_view) ?: return@idleUntil false
            titles = rows(results).mapNotNull { it.findViewById<TextView>(R.id.enriched_product_title)?.text?.toString() }
            // Rows with no title view are dropped, and the wait ends only when exactly two titles
            // show.
            titles.size == 2
        }
        assertEquals(listOf("Taltelin White Sandwich Bread", "Honey Wheat Bread"), titles)
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if there is
     * none.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findRecycler(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
