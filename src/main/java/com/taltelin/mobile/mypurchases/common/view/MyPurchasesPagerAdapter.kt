/*
 * Supplies the two fragments for the orders/recent-items pager, plus tab titles read from string
 * resources once at construction. Position 0 creates a MyPurchasesListFragment and any other
 * position creates a RecentItemsFragment. The exposed page-change callback reports each page
 * selection to analytics once the hosting fragment registers it.
 */
package com.taltelin.mobile.mypurchases.common.view

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.list.view.MyPurchasesListFragment
import com.taltelin.mobile.recentitems.view.RecentItemsFragment

/**
 * [FragmentStateAdapter] for the order/items tabs on the Purchase Activity screen.
 */
internal class MyPurchasesPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    private val analytics: MyPurchasesAnalytics,
) : FragmentStateAdapter(fragmentManager, lifeCycle) {
    companion object {
        private const val FRAGMENT_COUNT = 2

        const val ORDER_FRAGMENT_INDEX = 0
        const val RECENTS_FRAGMENT_INDEX = 1
    }

    /**
     * Title order must match the index constants, because the tab mediator looks titles up by
     * pager position.
     */
    val titles = listOf(
        context.getString(MyPurchasesOrdersFragment.PAGE_TITLE),
        context.getString(RecentItemsFragment.PAGE_TITLE),
    )

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // getItemCount limits positions to 0 and 1, so the else branch only sees
            // RECENTS_FRAGMENT_INDEX.
            ORDER_FRAGMENT_INDEX -> MyPurchasesListFragment.newInstance()
            else -> RecentItemsFragment.newInstance()
        }
    }

    override fun getItemCount(): Int = FRAGMENT_COUNT

    /**
     * Positions other than the two index constants are ignored. The selected position is also
     * passed through to each analytics call.
     */
    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                ORDER_FRAGMENT_INDEX -> analytics.navigateToOrders(position)
                RECENTS_FRAGMENT_INDEX -> analytics.navigateToRecentItems(position)
            }
        }
    }
}
