package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product as a division and store sell it; [ProductAvailabilityMessageEntity] rows hang off it.
 *
 * @property productDivStoreId the UPC joined with the location id (division and store), unique
 * per product and store
 */
@Entity(tableName = "product_divstore")
data class ProductDivStoreEntity(

    @PrimaryKey
    @ColumnInfo(name = "product_divstore_id")
    val productDivStoreId: String,

    @ColumnInfo(name = "upc")
    val upc: String,

    @ColumnInfo(name = "location_id")
    val locationId: String,

    @ColumnInfo(name = "product_json")
    val productJson: String
)
