package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Products as the scenarios report them, one shape a scenario. Each is sent as the map of its
 * public fields.
 */
sealed class ProductValueBuilder
