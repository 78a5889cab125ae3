package com.taltelin.mobile.productcatalog.productdetails.ui

import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

/**
 * Provides hosts with a way to initiate launching product details pages.
 */
interface ProductDetailHost {

    /**
     * Every argument except adapterPosition may be null, so implementations must handle a missing
     * upc, analytic or scenario.
     */
    fun launchForProductComplements(upc: String?, productAnalytic: ProductAnalytic?, productViewScenario: ProductViewScenario?, adapterPosition: Int)
}
