/*
 * Defines parcelable analytics scopes, each fixing the component name, page name and
 * view-order-details component for one place where purchase details are opened. Each scope is a
 * singleton object, and one of them can be handed to PostOrderNavHelper.launchPurchaseDetails as
 * its optional analytics data.
 */
package com.taltelin.mobile.postorder.util

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsComponent
import kotlinx.parcelize.Parcelize

/**
 * Analytics data class for the component name and page name where the purchase details interaction is taking place.
 */
public sealed class MyPurchasesDetailsAnalyticScope(
    override val componentName: ComponentName,
    override val pageName: AnalyticsPageName,
    override val viewOrderDetailsComponent: ViewOrderDetailsComponent
) : AnalyticsScopeWithViewOrderDetails, Parcelable {
    /**
     * Scope for the My Purchases component on the single-view purchase history page.
     */
    @Parcelize
    public object OrderHistory : MyPurchasesDetailsAnalyticScope(
        ComponentName.MyPurchases,
        AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
        ViewOrderDetailsComponent.MyPurchases
    )

    /**
     * Scope for the pending order widget on the Home page.
     */
    @Parcelize
    public object HomeWidget : MyPurchasesDetailsAnalyticScope(
        ComponentName.Home,
        AnalyticsPageName.HomePages.Home,
        ViewOrderDetailsComponent.PendingOrderWidget
    )

    /**
     * Scope for the substitutions confirmation page.
     */
    @Parcelize
    public object Substitutions : MyPurchasesDetailsAnalyticScope(
        ComponentName.Substitutions,
        AnalyticsPageName.Substitutions.Confirmation,
        ViewOrderDetailsComponent.Substitutions
    )
}
