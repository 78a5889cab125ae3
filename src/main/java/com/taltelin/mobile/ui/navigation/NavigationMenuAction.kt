package com.taltelin.mobile.ui.navigation

import android.os.Bundle
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import javax.inject.Inject

/**
 * What the navigation screens do with the drawer and the bottom bar: mark their own item as selected, and launch the
 * entry the user taps.
 */
class NavigationMenuAction @Inject constructor(
    val navigationMenu: NavigationMenu,
    private val selectedNavigationItem: SelectedNavigationItem,
    val bottomNavigation: BottomNavigation,
) {
    /** Marks the item with this id as the screen in front. */
    fun select(id: String?) {
        selectedNavigationItem.id = id
    }

    val selectedId: String?
        get() = selectedNavigationItem.id

    /**
     * Launches the tapped entry, telling its launch strategy it came from the menu.
     */
    fun onEntrySelected(entry: NavigationMenu.Entry) {
        entry.item.launch(Bundle().apply { putBoolean(MORE_MENU, true) })
    }

    companion object {
        /** Bundle key set to true when a launch comes from the menu. */
        const val MORE_MENU = "MORE_MENU"
    }
}
