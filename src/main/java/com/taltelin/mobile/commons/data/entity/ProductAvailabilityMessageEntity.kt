/*
 * Room table row holding one availability message for a product div-store row. The text, color and
 * icon are stored as plain strings. The index on the parent key is not unique, so several messages
 * may share one parent.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the parent ProductDivStoreEntity row also deletes its messages, through CASCADE. The
 * index on the child column lets Room find those rows without scanning the table.
 */
@Entity(
    tableName = "product_availability_message",
    foreignKeys = [
        ForeignKey(
            entity = ProductDivStoreEntity::class,
            parentColumns = ["product_divstore_id"],
            childColumns = ["product_divstore_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("product_divstore_id")],
)
/**
 * If id is left at 0, Room treats the key as unset and assigns a new one on insert.
 */
data class ProductAvailabilityMessageEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "product_divstore_id")
    val productDivStoreId: String,

    @ColumnInfo(name = "text")
    val text: String,

    @ColumnInfo(name = "color")
    val color: String,

    @ColumnInfo(name = "icon")
    val icon: String
)
