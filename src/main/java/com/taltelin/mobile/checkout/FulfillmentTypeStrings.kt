/*
 * String constants naming fulfillment types in serialized form.
 */
package com.taltelin.mobile.checkout

const val CURBSIDE_SERIALIZED_NAME = "CurbSide"
const val SHIP_SERIALIZED_NAME = "Boca"
const val SHIP_TO_HOME_SERIALIZED_NAME = "ShipToHome"
const val HOME_DELIVERY_SERIALIZED_NAME = "HomeDelivery"
