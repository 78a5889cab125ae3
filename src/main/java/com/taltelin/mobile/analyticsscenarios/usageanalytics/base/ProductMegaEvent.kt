package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product is part of a mega event sale.
 */
sealed class ProductMegaEvent {
    object IsNotFromMegaEvent : ProductMegaEvent()
}
