package com.taltelin.mobile.ui.navigation

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.taltelin.mobile.ui.R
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

    /**
     * Puts the drawer's entries that show now in [drawer], in place of [menu] (the view this put there before, or
     * null); an open drawer stays open. A tapped entry closes the drawer and is launched. Returns the view put in.
     */
    fun fillDrawer(context: Context, drawer: DrawerLayout, menu: View?): View {
        val view = navigationMenu.buildView(context) {
            drawer.closeDrawer(Gravity.START)
            onEntrySelected(it)
        }
        // The drawer lies over the content: it has the surface's background, so the content does not show through.
        view.setBackgroundResource(R.color.theme_surface_background)
        // The screen in front marks its own entry.
        view.findViewWithTag<View>(selectedId)?.apply {
            isSelected = true
            setBackgroundResource(R.color.theme_surface_content_background)
        }
        val open = drawer.isDrawerOpen(Gravity.START)
        if (menu != null) drawer.removeView(menu)
        // A phone's navigation drawer: 56dp short of the screen's width, at most 280dp.
        val width = minOf(280, context.resources.configuration.screenWidthDp - 56) * context.resources.displayMetrics.density
        drawer.addView(view, DrawerLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        if (open) drawer.openDrawer(Gravity.START, false)
        return view
    }

    companion object {
        /** Bundle key set to true when a launch comes from the menu. */
        const val MORE_MENU = "MORE_MENU"
    }
}
