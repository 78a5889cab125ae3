package com.taltelin.mobile.shoppinglist

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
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
 * The shopper opens the list from the drawer of the home screen, types an item and adds it twice;
 * the list stores it once with a quantity of two.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ShoppingListFromDrawerTest {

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
    fun itemAddedOnTheListOpenedFromTheDrawerIsStored() {
        val app = RuntimeEnvironment.getApplication()
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        homeController.get().setTheme(R.style.AppTheme_NoActionBar)
        val home = homeController.setup().get()

        home.openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("SHOPPING_LIST").performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ShoppingListTabsActivity::class.java.name, started.component!!.className)

        val list = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, started).setup().get()
        val field = list.findViewById<EditText>(R.id.shopping_list_new_item)
        val add = list.findViewById<Button>(R.id.shopping_list_add_item)
        field.setText("Milk")
        add.performClick()
        field.setText("milk ")
        add.performClick()

        val stored = ShoppingListRepositoryImpl(ShoppingListDAO(app), ShoppingListItemDAO(app)).getActiveListItems()
        assertEquals(listOf("Milk" to 2), stored.map { it.name to it.quantity })
        assertEquals(1, list.findViewById<ListView>(R.id.shopping_list_items).adapter.count)
    }
}
