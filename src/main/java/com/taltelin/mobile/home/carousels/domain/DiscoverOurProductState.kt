/*
 * Each Discover Our Products state pairs the same shop-all action text with the analytics
 * component name reported when navigation starts from that section.
 */
package com.taltelin.mobile.home.carousels.domain

import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * State of the Discover Our Products section of the Home screen
 */
enum class DiscoverOurProductState(@StringRes val actionTextRes: Int, val componentName: ComponentName) {
    /**
     * LOADING reports the generic Home component rather than a section-specific one.
     */
    LOADING(R.string.shop_all, ComponentName.Home),
    START_MY_CART(R.string.shop_all, ComponentName.StartMyCart),
    SALES_ITEM(R.string.shop_all, ComponentName.SaleItems),
    RECENT_ITEMS(R.string.shop_all, ComponentName.RecentItems)
}
