/*
 * Describes one bag item as a row in a Room table, holding its codes, quantity, prices, weight and
 * restriction flags. The primary key is uniqueUpc, which is not generated, so each caller must
 * supply a value that no other stored row uses. rawUpc and upc are kept as separate columns beside
 * it. priceStatus is the only mutable property, so it can change on an existing instance, while
 * every other field changes only through a copy.
 */
package com.taltelin.mobile.esbg.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new row defaults to a quantity of 1, a NEEDS_PRICED status, no exception or restriction flags,
 * and a timeAdded of 0 unless the caller passes a time.
 */
@Entity(tableName = "esbg_bag_items")
data class SbgBagItem(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "esbg_bag_item_unique_upc")
    val uniqueUpc: String,

    @ColumnInfo(name = "esbg_bag_item_raw_upc")
    val rawUpc: String,

    @ColumnInfo(name = "esbg_bag_item_upc")
    val upc: String,

    @ColumnInfo(name = "esbg_bag_item_description")
    val description: String? = null,

    @ColumnInfo(name = "esbg_bag_item_qty")
    val productQuantityInBag: Int = 1,

    @ColumnInfo(name = "esbg_bag_item_regular_unit_price")
    val regularUnitPrice: Double? = null,

    @ColumnInfo(name = "esbg_bag_item_promotional_unit_price")
    val promotionalUnitPrice: Double? = null,

    @ColumnInfo(name = "esbg_bag_item_has_exceptions")
    val hasExceptions: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_restricted")
    val restrictedItem: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_weight_required")
    val weightRequiredItem: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_weighed")
    val isWeighed: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_barcode_symbology")
    val barcodeSymbology: String? = null,

    @ColumnInfo(name = "esbg_bag_item_time_added")
    val timeAdded: Long = 0,

    @ColumnInfo(name = "esbg_bag_item_store_division")
    val storeDivision: String? = null,

    @ColumnInfo(name = "esbg_bag_item_store_number")
    val storeNumber: String? = null,

    @ColumnInfo(name = "esbg_bag_item_price_status")
    var priceStatus: SbgItemPriceStatus = SbgItemPriceStatus.NEEDS_PRICED,

    @ColumnInfo(name = "esbg_bag_item_woo_hoo")
    val wooHooItem: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_deli")
    val deliItem: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_weight")
    val itemWeight: Double = 0.0,

    @ColumnInfo(name = "esbg_bag_item_mt_quantity")
    val isMtQuantity: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_has_qty_restriction")
    val isQuantityRestrictions: Boolean = false,

    @ColumnInfo(name = "esbg_bag_item_need_attention")
    val needAttention: Boolean = false
) {
    // The property isWeighed already compiles to a JVM getter named isWeighed(), so this function
    // is renamed to hasBeenWeighed on the JVM to avoid a clashing signature. Kotlin code still
    // calls it as isWeighed() and gets the same stored value.
    @JvmName("hasBeenWeighed")
    fun isWeighed(): Boolean = isWeighed
}
