package com.taltelin.mobile.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's shop all departments carousel and quick links open the screens they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeDepartmentsAndQuickLinksTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    @Test
    fun aDepartmentOpensItsCategorySearchAndTheTitleTheFullList() {
        val home = HomeScreen.start().get()
        val departments = home.findViewById<RecyclerView>(R.id.shop_department_recycler_view)
        HomeScreen.idleUntil { departments.childCount > 0 }

        departments.getChildAt(1).performClick()
        val search = shadowOf(home).nextStartedActivity
        assertEquals(CategorySearchActivity::class.java.name, search.component!!.className)
        val args = CategorySearchActivity.Args.from(search)
        assertEquals("06", args.categoryId)
        assertEquals(home.getString(R.string.shop_all_departments_produce), args.categoryName)

        home.findViewById<View>(R.id.shop_all_departments).performClick()
        assertEquals(CategoryListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun pastPurchasesQuickLinkOpensMyPurchases() {
        val home = HomeScreen.start().get()
        val links = home.findViewById<RecyclerView>(R.id.quick_links_recycler)
        HomeScreen.idleUntil { links.childCount > 0 }
        val pastPurchases = (0 until links.childCount).map { links.getChildAt(it) }.single {
            it.findViewById<TextView>(R.id.quick_link_header).text == home.getString(R.string.quick_links_past_purchases_title)
        }

        pastPurchases.performClick()
        assertEquals(MyPurchasesActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
