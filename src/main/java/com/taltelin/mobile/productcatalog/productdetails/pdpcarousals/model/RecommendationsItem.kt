package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

/** One carousel of recommended products, as the recommendations service groups them. */
data class RecommendationsItem(
    val items: List<EnrichedProduct> = emptyList()
)
