/*
 * Tests how NavigationMenu joins the items from NavigationMenuItemsModule with the destinations
 * that launch them, and how NavigationMenuAction and Navigation use the result. Each destination
 * is backed by recorder, which launches nothing and only appends the item id and bundle to
 * launched, so the tests can read back which entry was launched and with which extras. An item
 * shows up only when it has a destination with the same id whose visibility policy allows it.
 */
package com.taltelin.mobile.navigation

import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.ui.navigation.NeverVisible
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The drawer's entries: the [NavigationMenuItemsModule] items joined with their destinations.
 */
class NavigationMenuTest {

    /**
     * Each launch is recorded in order as the item id paired with the bundle it was given, null
     * included.
     */
    private val launched = mutableListOf<Pair<String, Bundle?>>()
    private val recorder = object : LaunchStrategy {
        override fun launch(it: NavItem, bundle: Bundle?) {
            launched += it.id to bundle
        }
    }
    private val module = NavigationMenuItemsModule()

    private fun destination(id: String) = NavItem(NavigationItem(id, launchStrategy = recorder))

    @Test
    fun entriesAreTheItemsWithADestinationByGroupThenOrder() {
        // FAQs has no destination, so it is dropped; the other three come out as HOME, SETTINGS,
        // ABOUT whatever the order of the sets, following the group and order values the module
        // gives them.
        val menu = NavigationMenu(
            setOf(module.provideAbout(), module.provideSettings(), module.provideHome(), module.provideFAQs()),
            setOf(destination("ABOUT"), destination("SETTINGS"), destination("HOME"))
        )
        assertEquals(listOf("HOME", "SETTINGS", "ABOUT"), menu.visibleEntries().map { it.proto.id })
    }

    @Test
    fun anItemItsPolicyHidesIsLeftOut() {
        // NeverVisible, the second argument, hides SETTINGS even though the module offers it and a
        // destination exists.
        val hidden = NavItem(NavigationItem("SETTINGS", NeverVisible, recorder))
        val menu = NavigationMenu(setOf(module.provideHome(), module.provideSettings()), setOf(destination("HOME"), hidden))
        assertEquals(listOf("HOME"), menu.visibleEntries().map { it.proto.id })
    }

    @Test
    fun menuActionLaunchesTheEntryAsFromTheMenuAndKeepsTheSelection() {
        val menu = NavigationMenu(setOf(module.provideCart()), setOf(destination("CART")))
        // An empty bottom navigation keeps the action from handing the entry to any bottom bar
        // item.
        val action = NavigationMenuAction(menu, SelectedNavigationItem(), BottomNavigation(emptySet(), emptySet()))
        // The selection is set to HOME first so the test can show that choosing a menu entry
        // leaves it unchanged.
        action.select("HOME")
        action.onEntrySelected(menu.visibleEntries().single())
        assertEquals("CART", launched.single().first)
        // The bundle the action passes carries MORE_MENU set to true, telling the destination it
        // was opened from the menu.
        assertTrue(launched.single().second!!.getBoolean(NavigationMenuAction.MORE_MENU))
        assertEquals("HOME", action.selectedId)
        assertEquals(R.string.side_menu_cart, menu.visibleEntries().single().proto.title)
    }

    @Test
    fun navigationFindsADestinationById() {
        val navigation = Navigation(setOf(destination("HOME"), destination("CART")))
        assertEquals("CART", navigation.itemById("CART")!!.id)
        // An id with no destination gives null rather than an exception.
        assertNull(navigation.itemById("52"))
    }
}
