package com.taltelin.mobile.modality.domain

import android.os.Bundle
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import java.util.Locale

/**
 * One way the user has set up to shop (a pickup store, a delivery address, ...), as the modality
 * service sends it and the modality table keeps it.
 *
 * @property fallbackFulfillment the division and store number that fulfils the modality
 * @property fallbackDestination the division and store number ship orders go through
 * @property isPrimaryModality whether it is the user's main modality of its type
 * @property isActiveModality whether it is the modality the user shops with now
 * @property isTrustedSource whether the user chose it (rather than it being guessed)
 */
@Entity(tableName = "modality")
data class Modality(
    @Expose
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @Expose
    @ColumnInfo(name = "created_date")
    val createdDate: Long,
    @Expose
    @ColumnInfo(name = "modality_type")
    val modalityType: ModalityType,
    @Expose
    @Embedded
    val destination: Destination?,
    @Expose
    @ColumnInfo(name = "fallback_fulfillment")
    val fallbackFulfillment: String,
    @Expose
    @ColumnInfo(name = "fallback_destination")
    val fallbackDestination: String?,
    @Expose
    @ColumnInfo(name = "distance")
    val distance: Double,
    @Expose
    @Embedded
    val storeDetails: StoreDetails?,
    @Expose
    @ColumnInfo(name = "is_primary_modality")
    val isPrimaryModality: Boolean,
    @Expose
    @ColumnInfo(name = "is_active_modality")
    val isActiveModality: Boolean,
    @Expose
    @ColumnInfo(name = "is_trusted_source")
    val isTrustedSource: Boolean,
    @Expose
    @ColumnInfo(name = "source")
    val source: String = "",
    @Expose
    @ColumnInfo(name = "isCrossBanner")
    val isCrossBanner: Boolean = false
) {
    /** The distance in miles with two decimals, e.g. "1.50". */
    val trimmedDistance: String
        get() = String.format(Locale.US, "%.2f", distance)

    /** The number of the modality's store within its division; empty without store details. */
    val storeNumber: String
        get() = storeDetails?.storeNumber.orEmpty()

    /** The division of the modality's store; empty without store details. */
    val divisionNumber: String
        get() = storeDetails?.divisionNumber.orEmpty()

    /** The modality's store, by division and store number. */
    val storeId: StoreId
        get() = StoreId(divisionNumber, storeNumber)

    /** A default is saved on the device without the user having chosen it. */
    fun isDefaultModality(): Boolean = !isTrustedSource

    /** Keeps this modality in [bundle], for [readFromBundle]. */
    fun persistIntoBundle(bundle: Bundle) {
        bundle.putString(BUNDLE_KEY, Gson().toJson(this))
    }

    companion object {
        private const val BUNDLE_KEY = "com.taltelin.mobile.modality.domain.Modality"

        /** The modality [persistIntoBundle] kept in [bundle], or null. */
        fun readFromBundle(bundle: Bundle): Modality? =
            bundle.getString(BUNDLE_KEY)?.let { Gson().fromJson(it, Modality::class.java) }
    }
}
