/*
 * Runs the coupon add interactor against the back end with a telemeter that keeps every recorded
 * value. The test expects the ApplicationException to reach the caller and expects exactly one
 * warning log entry that carries the same exception message. The back end is stopped in finally,
 * so a failed assertion does not leave it running.
 */
package com.taltelin.mobile.coupon.reformation

import com.taltelin.backend.BackEndStandIn
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.facets.LogEntry
import com.taltelin.bedrock.telemetry.relays.LogLevel
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.interactor.CouponAddInteractor
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import com.taltelin.mobile.util.app.ApplicationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit

/** An add the coupon service refuses is reported as an error and still thrown to the caller. */
class CouponAddInteractorTest {

    @Test
    fun aRefusedAddIsReportedAndRethrown() {
        val backEnd = BackEndStandIn.start()
        val recorded = mutableListOf<Any>()
        val telemeter = object : Telemeter {
            // Keeps only the recorded value and drops the facets, which is all the check below
            // needs.
            override fun record(value: Any, vararg facets: Any) {
                recorded += value
            }
        }
        val interactor = CouponAddInteractor(
            CouponWebServiceAdapter(Retrofit.Builder().baseUrl(backEnd.baseUrl()).build()),
            CouponServiceAnalyticsInteractor(telemeter)
        )
        try {
            val thrown = assertThrows(ApplicationException::class.java) {
                runBlocking { interactor.execute(Coupon(id = "coupon-1")) }
            }
            val entry = recorded.single() as LogEntry
            assertEquals(LogLevel.WARN, entry.level)
            // Equal messages tie the logged throwable to the exception the caller received.
            assertEquals(thrown.message, entry.throwable?.message)
        } finally {
            backEnd.stop()
        }
    }
}
