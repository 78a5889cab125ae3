package com.taltelin.mobile.modality.domain

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.google.gson.annotations.Expose
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.store.model.FacilityType

/**
 * The store a modality is served from.
 */
data class StoreDetails(
    @Expose
    @ColumnInfo(name = "locationId")
    val locationId: String?,
    @Expose
    @ColumnInfo(name = "banner")
    val banner: String?,
    @Expose
    @ColumnInfo(name = "brand")
    val brand: String?,
    @Expose
    @Embedded(prefix = "store_detail_address")
    val address: Address?,
    @Expose
    @ColumnInfo(name = "division_number")
    val divisionNumber: String?,
    @Expose
    @ColumnInfo(name = "store_number")
    val storeNumber: String?,
    @Expose
    @ColumnInfo(name = "vanity_name")
    val vanityName: String?,
    @Expose
    @Embedded(prefix = "store_detail_location_")
    val location: Location?,
    @Expose
    @ColumnInfo(name = "store_type")
    val storeType: FacilityType
)
