package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a coupon was viewed.
 *
 * @property value analytics system tracked component name
 */
sealed class ViewCouponComponentName(val value: ComponentName) {
    object ScanCode : ViewCouponComponentName(ComponentName.ScanCode)

    /** The component of the page the coupon showed on, as its page scope names it. */
    class OnPage(componentName: ComponentName) : ViewCouponComponentName(componentName)
}
