/*
 * Each case fixes in value the string reported for who delivers.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Who delivers an order.
 */
sealed class DeliveryService(val value: String) {
    object HomeDelivery : DeliveryService("home delivery")
    object Instacart : DeliveryService("instacart")
}
