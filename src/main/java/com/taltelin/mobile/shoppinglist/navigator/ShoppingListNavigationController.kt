package com.taltelin.mobile.shoppinglist.navigator

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import javax.inject.Inject

/** Starts the shopping list screen. */
class ShoppingListNavigationController @Inject constructor() {

    /**
     * @param newTask starts the screen in a new task, as the navigation menu does
     * @param clearTop brings an open shopping list screen back to the top instead of starting another
     */
    fun navigateToShoppingList(context: Context, newTask: Boolean, clearTop: Boolean) {
        val intent = Intent(context, ShoppingListTabsActivity::class.java)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
