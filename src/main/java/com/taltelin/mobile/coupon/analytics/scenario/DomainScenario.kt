package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A coupon event in the coupon screens' own terms, turned into the analytics scenario it reports.
 */
interface DomainScenario {
    fun createScenario(): Scenario
}
