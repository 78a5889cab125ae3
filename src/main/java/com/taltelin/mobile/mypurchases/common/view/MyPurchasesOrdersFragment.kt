/*
 * Shows the orders and recent-items pages in a ViewPager2 backed by MyPurchasesPagerAdapter, and
 * links them to a tab layout owned by the hosting activity. When the view is created, the fragment
 * registers the adapter's page-change callback so page switches reach analytics. It then attaches
 * a TabLayoutMediator that labels each tab from the adapter's titles by position. If the argument
 * set by newInstance asks for it, the second tab is selected. On each resume, a
 * MyPurchasesActivity host is asked to set itself up for the list screen.
 */
package com.taltelin.mobile.mypurchases.common.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.material.tabs.TabLayoutMediator
import com.taltelin.mobile.databinding.MyPurchasesOrdersFragmentBinding
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.MyPurchasesTabHost
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.ui.ViewBindingFragment

import javax.inject.Inject

/**
 * Hosts the orders and recent items tabs.
 */
class MyPurchasesOrdersFragment : ViewBindingFragment<MyPurchasesOrdersFragmentBinding>(
    MyPurchasesOrdersFragmentBinding::inflate,
) {
    companion object {
        const val FRAGMENT_TAG = "MY PURCHASES ORDERS FRAGMENT"

        const val PAGE_TITLE = R.string.my_purchases_orders_title

        private const val RECENT_ITEMS_SELECTED = "RECENT_ITEMS_SELECTED"

        /**
         * The flag goes into arguments so it survives fragment re-creation, and onViewCreated
         * reads it back.
         */
        fun newInstance(isRecentItemsSelected: Boolean): MyPurchasesOrdersFragment =
            MyPurchasesOrdersFragment().apply {
                arguments = bundleOf(
                    RECENT_ITEMS_SELECTED to isRecentItemsSelected,
                )
            }
    }

    /**
     * Must be injected before onViewCreated runs, because reading an unset lateinit throws.
     */
    @Inject
    internal lateinit var analytics: MyPurchasesAnalytics

    override fun onResume() {
        super.onResume()
        (activity as? MyPurchasesActivity)?.setupForListScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MyPurchasesPagerAdapter(
            requireContext(),
            childFragmentManager,
            lifecycle,
            analytics,
        )
        with(binding.myPurchasesViewPager) {
            this.adapter = adapter
            registerOnPageChangeCallback(adapter.onPageChangeCallback)
        }
        (activity as? MyPurchasesTabHost)?.tabLayout?.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.myPurchasesViewPager) { tab, position ->
                tab.text = adapter.titles[position]
            }.attach()

            arguments?.let {
                if (it.getBoolean(RECENT_ITEMS_SELECTED)) {
                    // Index 1 matches RECENTS_FRAGMENT_INDEX in the pager adapter.
                    tabLayout.selectTab(tabLayout.getTabAt(1))
                }
            }
        }
    }
}
