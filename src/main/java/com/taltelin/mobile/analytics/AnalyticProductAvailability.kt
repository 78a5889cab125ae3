package com.taltelin.mobile.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/*
 * The transforms of AnalyticProductTransforms.kt in call form, for callers that pass the product
 * or modality as an argument.
 */

fun isDeliveryAvailable(product: EnrichedProduct): Boolean = product.isDeliveryAvailable()

fun isPickupAvailable(product: EnrichedProduct): Boolean = product.isPickupAvailable()

fun isShipAvailable(product: EnrichedProduct): Boolean = product.isShipAvailable()

fun toAnalyticsModality(modality: ModalityType): AnalyticsObject.ProductModality = modality.toAnalyticsModality()
