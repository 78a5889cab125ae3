package com.taltelin.mobile.coupon.product.view

import androidx.core.os.bundleOf

/**
 * The coupons section of a product's details: the coupons of the product shown, to clip or unclip.
 */
class ProductDetailCouponsListFragment : ProductCouponsListFragment() {

    companion object {
        /** The coupons section for the product [upc]. */
        fun newInstance(upc: String) = ProductDetailCouponsListFragment().apply { arguments = bundleOf(UPC to upc) }
    }
}
