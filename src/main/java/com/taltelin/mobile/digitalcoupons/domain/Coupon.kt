package com.taltelin.mobile.digitalcoupons.domain

import com.taltelin.mobile.commons.domains.MonetizationPlacementDetails
import com.taltelin.mobile.modality.ModalityType

/**
 * A digital coupon as the coupon service lists it: a [BaseCoupon] with the sponsor's placement,
 * when it is sponsored, and the ways to shop it is good for.
 */
open class Coupon(
    id: String = "",
    brandName: String? = null,
    description: String? = null,
    categories: List<String>? = null,
    redemptionsAllowed: String? = null,
    requirementQuantity: Int? = null,
    savings: Double? = null,
    val monetizationDetails: MonetizationPlacementDetails? = null,
    val modalities: List<ModalityType>? = null
) : BaseCoupon(id, brandName, description, categories, redemptionsAllowed, requirementQuantity, savings)
