package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/** The coupon shown with a product, of all those that apply to it; see [CouponDetails]. */
class MostRelevantCoupon(
    id: String = "",
    brandName: String? = null,
    description: String? = null,
    categories: List<String>? = null,
    redemptionsAllowed: String? = null,
    requirementQuantity: Int? = null,
    savings: Double? = null
) : BaseCoupon(id, brandName, description, categories, redemptionsAllowed, requirementQuantity, savings)
