/*
 * Builds the analytics scenario for a chosen browse category with a fixed page scope and checks
 * the category name and position it reports.
 */
package com.taltelin.mobile.coupon.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.coupon.analytics.scenario.SelectCategoryDomainScenario
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.browse.model.BrowseCategory
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import org.junit.Assert.assertEquals
import org.junit.Test

/** A browsed coupon category is reported by its id with spaces for hyphens, at its one-based position. */
class SelectCategoryDomainScenarioTest {

    @Test
    fun reportsTheCategoryWithSpacesAtItsOneBasedPosition() {
        val scope = object : AnalyticsPageScope {
            override val pageName = AnalyticsPageName.HomePages.Home
            override val componentName = ComponentName.Categories
        }

        // 2.toZeroBasedPosition() marks 2 as a zero-based position, so the reported index is 2 + 1
        // = 3, and the id fresh-produce is reported as fresh produce.
        val scenario = SelectCategoryDomainScenario(scope, BrowseCategory("fresh-produce"), 2.toZeroBasedPosition())
            .createScenario()

        assertEquals("fresh produce", scenario.departmentName)
        assertEquals(3, scenario.itemIndex)
    }
}
