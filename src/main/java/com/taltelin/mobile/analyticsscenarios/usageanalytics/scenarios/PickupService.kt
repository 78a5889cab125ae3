package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Who prepares a pickup order.
 */
sealed class PickupService(val value: String) {
    object Store : PickupService("store")
    object Ocado : PickupService("ocado")
}
