package com.taltelin.mobile.coupon.espot.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * DB model for an espot banner entity
 * @param espotId the ID of the eSpot
 * @param impressionId the impression ID of the eSpot
 * @param scope the scope key for the eSpot
 * @param imageUrl the URL to load the eSpot image from
 * @param url the URL
 */
@Entity(tableName = "espot")
data class CouponEspotEntity(
    @PrimaryKey @ColumnInfo(name = "espot_id") val espotId: String,
    @ColumnInfo(name = "impression_id") val impressionId: String,
    @ColumnInfo(name = "scope") val scope: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "position") val position: Int?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "has_mobile_url") val hasMobileUrl: Boolean?,
    @ColumnInfo(name = "type") val type: String?
)
