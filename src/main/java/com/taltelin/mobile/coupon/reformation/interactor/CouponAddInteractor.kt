package com.taltelin.mobile.coupon.reformation.interactor

import com.taltelin.mobile.Lce
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Encapsulates adding a coupon to the appropriate digital card. Will
 * attempt to add the coupon via web API.
 *
 */
class CouponAddInteractor @Inject constructor(
    private val couponWebServiceAdapter: CouponWebServiceAdapter,
    private val couponServiceAnalyticsInteractor: CouponServiceAnalyticsInteractor
) {
    /**
     * stub success class for successful coupon add responses
     */
    object CouponAddSuccess

    interface Listener {
        /**
         * Broadcast to listeners of coupon add status.
         *
         * @param lce state of the coupon add
         */
        fun update(lce: Lce<in CouponAddSuccess>)
    }

    /**
     * Runs the add on the IO dispatcher and suspends until it finishes. Success is reported to
     * analytics only after the web call returns, so a failed add never counts as a success.
     */
    suspend fun execute(coupon: Coupon) {
        withContext(Dispatchers.IO) {
            try {
                couponWebServiceAdapter.addCouponsToCard(coupon.id)
                couponServiceAnalyticsInteractor.handleAddSuccess(coupon)
            } catch (ex: Throwable) {
                couponServiceAnalyticsInteractor.handleModifyError(coupon, ex)
                // Rethrown after logging so the caller still sees the failure; analytics only
                // observes it. Catching Throwable also logs coroutine cancellation before it
                // propagates.
                throw ex
            }
        }
    }
}
