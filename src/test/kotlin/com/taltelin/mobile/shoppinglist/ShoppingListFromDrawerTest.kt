package com.taltelin.mobile.shoppinglist

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The shopper opens the list from the drawer of the home screen and adds items (one twice), checks
 * one off and deletes the list: the shopping list service keeps each change, the screen shows what
 * it answers, and the drawer counts the list's items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ShoppingListFromDrawerTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    @Test
    fun theListOpenedFromTheDrawerIsKeptByTheServiceAndCountedInTheDrawer() {
        val homeController = HomeScreen.start()
        val home = homeController.get()
        home.openNavigationDrawer()
        // Home builds its drawer anew each time it comes back: the badge is the one it shows now.
        fun badge() = home.window.decorView.findViewWithTag<TextView>("SHOPPING_LIST_BADGE")
        HomeScreen.idleUntil { badge().text.toString() == "0" }

        home.window.decorView.findViewWithTag<View>("SHOPPING_LIST").performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ShoppingListTabsActivity::class.java.name, started.component!!.className)
        val list = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, started).setup().get()
        val field = list.findViewById<EditText>(R.id.shopping_list_new_item)
        val add = list.findViewById<Button>(R.id.shopping_list_add_item)
        val rows = list.findViewById<ListView>(R.id.shopping_list_items)
        fun shown() = (0 until rows.adapter.count).map { rows.adapter.getItem(it).toString() }
        for (item in listOf("Milk", "Bread", "milk ")) {
            field.setText(item)
            add.performClick()
        }
        HomeScreen.idleUntil { backEnd.shoppingListItems("My List") == listOf("2 Milk", "1 Bread") }
        HomeScreen.idleUntil { shown() == listOf("2 × Milk", "1 × Bread") }

        // A blank item is refused on the screen: nothing reaches the service.
        field.setText("  ")
        add.performClick()
        assertEquals(list.getString(R.string.shopping_list_blank_item), ShadowToast.getTextOfLatestToast())

        rows.performItemClick(rows.adapter.getView(0, null, rows), 0, 0)
        HomeScreen.idleUntil { shown() == listOf("1 × Bread") }
        assertEquals(listOf("1 Bread"), backEnd.shoppingListItems("My List"))
        homeController.pause().resume()
        HomeScreen.idleUntil { badge().text.toString() == "1" }
        // Read aloud, the badge counts the list's items.
        runCatching { HomeScreen.idleUntil { badge().contentDescription?.toString() == "1 item" } }
        assertEquals("1 item", badge().contentDescription?.toString())

        list.findViewById<View>(R.id.shopping_list_delete).performClick()
        HomeScreen.idleUntil { shown().isEmpty() }
        assertEquals(emptyList<String>(), backEnd.shoppingListNames())
        homeController.pause().resume()
        HomeScreen.idleUntil { badge().text.toString() == "0" }
    }
}
