package com.taltelin.mobile.modality.domain

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.google.gson.annotations.Expose
import com.taltelin.mobile.addressdomain.Location

/**
 * Where a modality goes: a store (by its location id, division and store number) or an address.
 *
 * @property locationId the store's location id, e.g. "01400123", or null for an address
 * @property corrected whether the service corrected the address
 * @property validated whether the service validated the address
 */
data class Destination(
    @Expose
    @ColumnInfo(name = "location_id")
    val locationId: String?,
    @Expose
    @Embedded(prefix = "destination_address_")
    val address: Address?,
    @Expose
    @Embedded
    val location: Location?,
    @Expose
    @ColumnInfo(name = "corrected")
    val corrected: Boolean = false,
    @Expose
    @ColumnInfo(name = "validated")
    val validated: Boolean = false
)
