/*
 * Checks the view-coupon scenarios that ProductCouponAnalytics emits for a product shown in search
 * results. A recording BannerAnalytics is registered as a telemetry relay. Only its blocking
 * Scenario overload records, into a queue the test polls with a timeout, and every other entry
 * point throws. Two views of the same couponed product are sent, one from a category search and
 * one from an all-department search, and are read back in send order.
 */
package com.taltelin.mobile.home.search

import com.taltelin.analytics.AnalyticsWrapper
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.ScenarioData
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsmanager.AnalyticsManagerModule
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.modality.ModalityType
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductCouponAnalyticsTest {

    private class RecordingBannerAnalytics : BannerAnalytics {
        /**
         * A blocking queue lets the test wait, up to a timeout, for scenarios that may be handed
         * over on another thread.
         */
        val scenarios = LinkedBlockingQueue<Scenario>()

        override fun sendBlocking(scenario: Scenario) {
            scenarios.add(scenario)
        }

        /**
         * Overloads this test does not expect to be called fail loudly instead of silently
         * dropping a scenario.
         */
        override suspend fun send(scenario: ScenarioData) = unused()
        override suspend fun send(scenario: AnalyticsWrapper) = unused()
        override suspend fun send(scenario: Scenario) = unused()
        override fun send(block: suspend () -> ScenarioData?) = unused()
        override fun sendScenario(block: suspend () -> Scenario?) = unused()
        override fun sendWrapper(block: suspend () -> AnalyticsWrapper?) = unused()
        override fun sendBlocking(scenario: ScenarioData) = unused()
        override fun sendBlocking(scenario: AnalyticsWrapper) = unused()

        @OptIn(com.taltelin.analytics.ExperimentalAnalyticsApi::class)
        override fun launch(block: suspend BannerAnalytics.() -> Unit) = unused()

        private fun unused(): Nothing = throw UnsupportedOperationException()
    }

    @Test
    fun aCouponViewedInSearchIsReportedOnTheCategoryPageOrTheAllDepartmentSearchAtItsOneBasedPosition() {
        val bannerAnalytics = RecordingBannerAnalytics()
        // The relay must be registered before the sends below, or their scenarios never reach the
        // recording analytics.
        Telemetry.relays.register(AnalyticsManagerModule.provideBannerAnalyticsRelay(bannerAnalytics))
        // The product carries one most-relevant coupon, id c-7, which the scenario's single coupon
        // entry is expected to hold.
        val product = CartProduct(EnrichedProduct()).apply {
            couponDetails = CouponDetails(mostRelevantCoupon = MostRelevantCoupon(id = "c-7", brandName = "Crunch"))
        }
        val analytics = ProductCouponAnalytics(AnalyticsManager())

        // Position 2, category "Snacks" and a false flag: expected as a view on the Snacks
        // category page from internal search.
        analytics.sendViewCouponAnalytics(product, 2, "s-1", "Snacks", "chips", ModalityType.PICKUP, false)
        analytics.sendViewCouponAnalytics(product, 0, "s-1", "chips", "chips", ModalityType.PICKUP, true)

        val category = bannerAnalytics.scenarios.poll(5, TimeUnit.SECONDS) as ViewCouponScenario
        assertEquals(AnalyticsPageName.Departments.CategoryPages("Snacks"), category.pageName)
        assertEquals(ComponentName.InternalSearch, category.componentName.value)
        // Positions go in zero-based and come out one-based: 2 is reported as 3.
        assertEquals(3, category.couponPosition)
        assertEquals("c-7", category.coupons.single().coupon.couponId)
        // The queue is first-in first-out, so the second poll reads the second send, the one with
        // the true flag.
        val allDepartments = bannerAnalytics.scenarios.poll(5, TimeUnit.SECONDS) as ViewCouponScenario
        assertEquals(AnalyticsPageName.Search.ProductSearchResults, allDepartments.pageName)
        assertEquals(ComponentName.AllDepartmentSearch, allDepartments.componentName.value)
        // Position 0 is reported as 1.
        assertEquals(1, allDepartments.couponPosition)
    }
}
