package com.taltelin.mobile.coupon.reformation.interactor

import com.taltelin.mobile.Lce
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Encapsulates removing a coupon from the digital card. Will
 * attempt to remove the coupon via web API.
 *
 */
class CouponRemoveInteractor @Inject constructor(
    private val couponWebServiceAdapter: CouponWebServiceAdapter,
    private val couponServiceAnalyticsInteractor: CouponServiceAnalyticsInteractor
) {
    object CouponRemoveSuccess
    interface Listener {
        /**
         * Broadcast to listeners of coupon remove status.
         *
         * @param lce state of the coupon remove
         */
        fun update(lce: Lce<in CouponRemoveSuccess>)
    }

    /**
     * Same flow as adding: web removal on the IO dispatcher, then the success event, which carries
     * no coupon.
     */
    suspend fun execute(coupon: Coupon) {
        withContext(Dispatchers.IO) {
            try {
                couponWebServiceAdapter.removeCouponsFromCard(coupon.id)
                couponServiceAnalyticsInteractor.handleRemoveSuccess()
            } catch (ex: Throwable) {
                couponServiceAnalyticsInteractor.handleModifyError(coupon, ex)
                // Rethrown so callers can surface the failure; the error event alone does not
                // handle it. Cancellation is logged here too.
                throw ex
            }
        }
    }
}
