/*
 * Names where the cart can be opened from. Each case is mapped to its tracked component name and
 * is Parcelable, so it can go in a Parcel such as an Intent extra.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

/**
 * Where the cart was opened from.
 *
 * @property value analytics system tracked component name
 */
sealed class ViewCartComponent(val value: ComponentName) : Parcelable {
    @Parcelize
    object BottomNavigation : ViewCartComponent(ComponentName.BottomNavigation)

    @Parcelize
    object Menubar : ViewCartComponent(ComponentName.Menubar)

    @Parcelize
    object OrderAheadRecentOrders : ViewCartComponent(ComponentName.OrderAheadRecentOrders)

    @Parcelize
    object OrderComplete : ViewCartComponent(ComponentName.OrderComplete)

    @Parcelize
    object OrderError : ViewCartComponent(ComponentName.OrderError)
}
