package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/** The pages coupons show on, with the page and component their events are reported under. */
sealed class CouponPage : AnalyticsScopeWithStandardCoupons, AnalyticsScopeWithViewCoupon {

    /** The results of a search across all departments, for the term [name]. */
    data class AllDepartmentSearch(val name: String) : CouponPage() {
        override val pageName: AnalyticsPageName = AnalyticsPageName.Search.ProductSearchResults
        override val componentName: ComponentName = ComponentName.AllDepartmentSearch
    }

    /** The page of the category [name]. */
    data class CategorySearch(val name: String) : CouponPage() {
        override val pageName: AnalyticsPageName = AnalyticsPageName.Departments.CategoryPages(name)
        override val componentName: ComponentName = ComponentName.InternalSearch
    }

    object ProductInternalSearch : CouponPage() {
        override val pageName: AnalyticsPageName = AnalyticsPageName.Search.ProductSearchResults
        override val componentName: ComponentName = ComponentName.InternalSearch
    }

    /** The shopper's recent items, in my purchases. */
    object RecentItemsPage : CouponPage() {
        override val pageName: AnalyticsPageName = AnalyticsPageName.OrderHistory.RecentItems
        override val componentName: ComponentName = ComponentName.RecentItems
    }

    /** A line of the scan-bag-go bag. */
    object SbgBagProductCouponPage : CouponPage() {
        override val pageName: AnalyticsPageName = AnalyticsPageName.CartAndList.Cart
        override val componentName: ComponentName = ComponentName.Cart
    }

    /** The card of a product just scanned into scan-bag-go. */
    object SbgScannerProductCouponPage : CouponPage() {
        override val pageName: AnalyticsPageName = AnalyticsPageName.Search.Scanner
        override val componentName: ComponentName = ComponentName.ScanBagGo
    }
}
