package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.commons.domains.EnrichedProduct

/** One category of a product as the analytics report it: its id and its name. */
data class AnalyticsProductCategory(val categoryId: String, val categoryName: String)

/** The product's categories, department first, pairing each of its category ids with its name. */
internal val EnrichedProduct.categoryList: List<AnalyticsProductCategory>?
    get() = categoryIds.zip(categoryNames, ::AnalyticsProductCategory)
