/*
 * Translates the modality entity's enum and list fields to and from text columns so Room can store
 * them.
 */
package com.taltelin.mobile.modality.room

import androidx.room.TypeConverter
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.FacilityType

/**
 * [TypeConverter] for saving [Modality] data in room.
 */

class ModalityRoomConverters {

    companion object {
        private const val CONVERTER_DELIMETER = ";"

        @JvmStatic
        @TypeConverter
        fun modalityTypeToString(type: ModalityType): String {
            return type.name
        }

        @JvmStatic
        @TypeConverter
        fun stringToModalityType(string: String): ModalityType {
            return ModalityType.valueOf(string)
        }

        @JvmStatic
        @TypeConverter
        fun stringArrayToString(strings: List<String>?): String? {
            // Joins the list with the delimiter. Any element that already contains it reads back
            // as several items, and an empty list stored as an empty string reads back as null.
            return strings?.joinToString(CONVERTER_DELIMETER)
        }

        @JvmStatic
        @TypeConverter
        fun stringToStringArray(string: String?): List<String>? {
            if (string == null || string.isBlank()) {
                return null
            }
            return string.split(CONVERTER_DELIMETER)
        }

        @JvmStatic
        @TypeConverter
        fun facilityTypeToString(facilityType: FacilityType): String {
            return facilityType.value
        }

        @JvmStatic
        @TypeConverter
        fun stringToFacilityType(string: String): FacilityType {
            // valueOf matches enum constant names, and any unmatched text maps to UNKNOWN instead
            // of throwing.
            return try {
                FacilityType.valueOf(string)
            } catch (e: Exception) {
                FacilityType.UNKNOWN
            }
        }
    }
}
