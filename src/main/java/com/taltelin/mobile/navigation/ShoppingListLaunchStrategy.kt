package com.taltelin.mobile.navigation

import android.content.Context
import android.os.Bundle
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListNavigationController
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import javax.inject.Inject

/**
 * [LaunchStrategy] responsible for launching the shopping list when selected in the NavMenu
 *
 * @param context An android context to launch the shopping list
 * @param selectedNavigationItem the currently selected navigation item
 * @param navController the controller responsible for navigating to the shopping list
 */
class ShoppingListLaunchStrategy @Inject constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem,
    private val navController: ShoppingListNavigationController
) : LaunchStrategy {

    /**
     * Navigates to the shopping list unless [it] is already the selected navigation item.
     *
     * @param it the [NavItem] which has been navigated to
     * @param bundle potential extras relating to the target [NavItem]
     */
    override fun launch(it: NavItem, bundle: Bundle?) {

        // Ids are compared rather than the items themselves. Selecting the shopping list while it
        // is already the current item does nothing, so no duplicate screen is pushed.
        if (it.id != selectedNavigationItem.id) {
            navController.navigateToShoppingList(
                context,
                true,
                false
            )
        }
    }
}
