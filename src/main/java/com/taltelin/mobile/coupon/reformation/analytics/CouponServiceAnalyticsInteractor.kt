/*
 * Logs coupon card changes to telemetry under the tag "Coupons". Successful adds and removes are
 * logged at debug level; failures are logged as warnings with the throwable attached. A removal is
 * logged without a coupon id, since it receives no coupon.
 */
package com.taltelin.mobile.coupon.reformation.analytics

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.d
import com.taltelin.bedrock.telemetry.w
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import javax.inject.Inject

/**
 * Reports what became of the coupon adds and removes the shopper asked for.
 */
class CouponServiceAnalyticsInteractor @Inject constructor(private val telemeter: Telemeter) {

    fun handleAddSuccess(coupon: Coupon) {
        telemeter.d(tag = TAG, msg = "Coupon ${coupon.id} added to card")
    }

    fun handleRemoveSuccess() {
        telemeter.d(tag = TAG, msg = "Coupon removed from card")
    }

    fun handleModifyError(coupon: Coupon, error: Throwable) {
        telemeter.w(tag = TAG, msg = "Coupon ${coupon.id} not changed on card", tr = error)
    }

    private companion object {
        const val TAG = "Coupons"
    }
}
