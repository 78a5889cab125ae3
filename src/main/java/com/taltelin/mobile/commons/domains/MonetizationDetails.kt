package com.taltelin.mobile.commons.domains

/** What identifies a paid showing of a product, reported back when the product is seen. */
data class MonetizationDetails(
    val impressionId: String? = null,
    val monetizationPayload: String? = null
)

/** The sponsored placement a product fills. */
data class MonetizationPlacementDetails(
    val placementId: String? = null
)
