package com.taltelin.mobile.commons.domains

/** How a product is priced: by the unit, or by weight (weighed when bought). */
enum class PricingMethod {
    UNIT,
    WEIGHT
}
