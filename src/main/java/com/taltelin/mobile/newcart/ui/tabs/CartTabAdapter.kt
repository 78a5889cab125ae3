package com.taltelin.mobile.newcart.ui.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.taltelin.mobile.newcart.ui.items.CartListFragment

/**
 * Adapter used to provide fragments for each separate tab within the cart
 *
 */
class CartTabAdapter(
    val context: Context,
    val fragmentManager: FragmentManager,
    var tabs: List<CartTabType>
) : FragmentPagerAdapter(fragmentManager, 1) {

    /**
     * Starts at 0, so the pager shows no pages until updateTabs is called.
     */
    private var tabCount = 0

    override fun getItem(position: Int): Fragment = CartListFragment.build(tabs[position])

    /**
     * The count is taken from the new list before notifying, so getItem indexes stay within the
     * new tabs.
     */
    fun updateTabs(tabs: List<CartTabType>) {
        tabCount = tabs.size
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabCount
    }

    /**
     * A page is kept per tab type, not per position, and every page is placed again on updateTabs,
     * so a position whose tab type changed gets that type's page.
     */
    override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
