/*
 * Holds one store's name, number, address, phone, coordinates, distance, open and close times and
 * two flags.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Every property has a default, so a store can be built with no arguments.
 */
data class OrderAheadStoreModel(
    var name: String = "",
    var number: String = "",
    var flagshipId: String? = null,
    var divisionCode: String? = null,
    var address: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var phone: String? = null,
    var hasOrderAhead: Boolean = true,
    var distance: Double = 0.0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var openTime: Long? = null,
    var closeTime: Long? = null,
    var isNonKps: Boolean = false
) : BaseModel()
