package com.taltelin.mobile.esbg.room

import androidx.room.TypeConverter
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus

/**
 * [TypeConverter] for saving the price status of bag items in room.
 */
class EsbgRoomConverters {

    companion object {
        @JvmStatic
        @TypeConverter
        fun bagPriceStatusToString(status: SbgItemPriceStatus): String {
            return status.toString()
        }

        /**
         * Unknown or missing text reads back as [SbgItemPriceStatus.ERROR].
         */
        @JvmStatic
        @TypeConverter
        fun stringToBagPriceStatus(value: String?): SbgItemPriceStatus {
            return SbgItemPriceStatus.byValue(value ?: "")
        }
    }
}
