package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The basket an order was placed from.
 */
sealed class BasketIDType {
    data class Cart(val basketId: String) : BasketIDType()
    data class ScanBagGo(val bagId: String) : BasketIDType()
    object Fresh : BasketIDType()
}
