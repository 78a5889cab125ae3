/*
 * Turns a category selection on a page into a select-category analytics scenario, carrying the
 * page and component names, the one-based link position and the category id with hyphens turned
 * into spaces.
 */
package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectCategoryScenario
import com.taltelin.mobile.coupon.browse.model.BrowseCategory
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.common.util.analytics.Position

data class SelectCategoryDomainScenario(
    val scope: AnalyticsPageScope,
    val browseCategory: BrowseCategory,
    val position: Position
) : DomainScenario {
    override fun createScenario() =
        SelectCategoryScenario(
            pageName = scope.pageName,
            componentName = scope.componentName,
            linkPosition = position.oneBasedPosition,
            selectedCategory = browseCategory.id.toSelectedCategoryWithSpaces()
        )

    companion object {
        // Replaces every hyphen, so an id "fresh-produce" becomes "fresh produce"; an id without
        // hyphens comes back unchanged.
        private fun String.toSelectedCategoryWithSpaces() = replace("-", " ")
    }
}
