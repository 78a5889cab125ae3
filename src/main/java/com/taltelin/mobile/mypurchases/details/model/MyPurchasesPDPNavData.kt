package com.taltelin.mobile.mypurchases.details.model

import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

/**
 * Class that holds the data required for PDP navigation from My Purchases module.
 */
data class MyPurchasesPDPNavData(
    val upc: String,
    val position: Int,
    val analytic: ProductAnalytic,
    val orderID: String?
)
