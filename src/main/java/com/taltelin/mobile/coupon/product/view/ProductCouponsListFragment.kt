/*
 * Shows the coupons of one product. It calls load with no tab type and with the UPC from the
 * arguments, so the list is neither filtered nor sorted. It is wired to CouponListViewModel and
 * CouponAdapter like a coupons tab. Two things differ: the whole view hides when the product has
 * no coupons, and the message shows only while it is non-null.
 */
package com.taltelin.mobile.coupon.product.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.view.CouponAdapter
import com.taltelin.mobile.coupon.list.viewmodel.CouponListViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The coupons of one product (its UPC in the arguments), clipped to the shopper's card or
 * unclipped from it; nothing shows when the product has none.
 */
open class ProductCouponsListFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<CouponListViewModel> { viewModelFactory }

    private val adapter = CouponAdapter { viewModel.toggleClip(it) }

    override fun getLayoutId() = R.layout.fragment_coupon_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = view.findViewById<TextView>(R.id.coupon_list_message)
        view.findViewById<RecyclerView>(R.id.coupon_list).adapter = adapter
        viewModel.coupons.observe(viewLifecycleOwner) {
            adapter.items = it
            // This hides the root view, the message TextView included; until the first list
            // arrives, the view keeps its starting visibility.
            view.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.message.observe(viewLifecycleOwner) { text ->
            text?.let { message.setText(it) }
            // toggleClip sets the message to null after a successful clip, which hides an earlier
            // error here.
            message.visibility = if (text == null) View.GONE else View.VISIBLE
        }
        // requireArguments throws when the fragment was created without arguments.
        viewModel.load(null, requireArguments().getString(UPC))
    }

    companion object {
        /**
         * Internal so that ProductDetailCouponsListFragment stores the UPC under the same key this
         * class reads.
         */
        internal const val UPC = "coupon_product_upc"

        /** The coupons of the product [upc]. */
        fun newInstance(upc: String) = ProductCouponsListFragment().apply { arguments = bundleOf(UPC to upc) }
    }
}
