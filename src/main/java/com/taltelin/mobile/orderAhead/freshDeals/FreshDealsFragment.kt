/*
 * Shows a list of fresh deals, either every department or a single one, taken from the fragment
 * arguments. A product tap sends an analytics event and then opens the product detail screen with
 * the product and its position. The injected fields are used only inside that tap callback, so
 * they are read after injection.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhFreshDealsBinding
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment that has fresh deals menu.
 */
class FreshDealsFragment :
    ViewBindingFragment<FragmentOhFreshDealsBinding>(FragmentOhFreshDealsBinding::inflate) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    lateinit var analytics: OrderAheadAnalytics

    /**
     * The adapter is built with the fragment, but its lambda reads analytics and navigatorManager
     * only when a product is tapped.
     */
    private val adapter: FreshDealsDepartmentProductAdapter = FreshDealsDepartmentProductAdapter { product, position ->
        analytics.sendViewProductDetailsFromFreshDealsAnalytics(product, position)
        navigatorManager.navigateToProductDetailActivity(
            requireActivity(),
            product,
            OrderAheadProductDetailActivity.NavigateFrom.FRESH_DEALS,
            position
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProducts.adapter = adapter
        // The all-deals title is set first. It is replaced by the first deal's department name
        // when EXTRA_ALL_FRESH_DEALS is false or absent, because getBoolean returns false for a
        // missing key.
        activity?.title = getString(R.string.order_ahead_all_fresh_deals_title)
        val bundle = arguments
        bundle?.apply {
            val freshDeals = getParcelableArrayList<FreshDeal>(EXTRA_FRESH_DEALS)
            // With no arguments or no deals list, the adapter keeps its empty list.
            freshDeals?.let {
                if (!getBoolean(EXTRA_ALL_FRESH_DEALS)) {
                    activity?.title = freshDeals.first().department.name
                }
                showFreshDealProducts(freshDeals)
            }
        }
    }

    private fun showFreshDealProducts(freshDeals: List<FreshDeal>) {
        adapter.items = freshDeals
    }

    companion object {
        const val EXTRA_FRESH_DEALS = "fresh_deals"
        const val EXTRA_ALL_FRESH_DEALS = "all_fresh_deals"
        const val TAG = "fresh_deals_fragment"
    }
}
