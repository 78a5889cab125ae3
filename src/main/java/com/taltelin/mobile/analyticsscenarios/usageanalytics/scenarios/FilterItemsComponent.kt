package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

/**
 * Types of activity for the filter items component.
 *
 * @property value analytics system tracked component name
 */
sealed class FilterItemsComponent(val value: ComponentName) : Parcelable {

    /**
     * Weekly items
     */
    @Parcelize
    object WeeklyItems : FilterItemsComponent(ComponentName.WeeklyItems)

    /**
     * Browse coupons
     */
    @Parcelize
    object BrowseCoupons : FilterItemsComponent(ComponentName.BrowseCoupons)

    /**
     * Community rewards
     */
    @Parcelize
    object CommunityRewards : FilterItemsComponent(ComponentName.CommunityRewards)

    /**
     * Coupons
     */
    @Parcelize
    object Coupons : FilterItemsComponent(ComponentName.Coupons)

    /**
     * My coupons
     */
    @Parcelize
    object MyCoupons : FilterItemsComponent(ComponentName.MyCoupons)
}
