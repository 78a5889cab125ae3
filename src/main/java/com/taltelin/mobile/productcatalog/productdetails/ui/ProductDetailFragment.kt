package com.taltelin.mobile.productcatalog.productdetails.ui

import androidx.fragment.app.Fragment

/**
 * A product's details. Its callers use only the share-link callback that its host implements.
 */
class ProductDetailFragment : Fragment() {

    /** Told the link that shares the shown product. */
    interface ProductDetailsShareLink {
        fun setShareLinkUrl(url: String)
    }
}
