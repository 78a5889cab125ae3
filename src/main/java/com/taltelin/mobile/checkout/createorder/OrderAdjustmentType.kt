/*
 * Lists adjustment kinds, each paired with the externalName text it carries.
 */
package com.taltelin.mobile.checkout.createorder

enum class OrderAdjustmentType(val externalName: String) {
    TAX("Tax"),
    PROMO("Promotion"),
    FEE("Fee"),
    PROMO_V2("PromotionV2")
}
