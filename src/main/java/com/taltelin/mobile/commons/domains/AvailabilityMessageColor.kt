/*
 * Colors an availability message can carry. Gson reads and writes them as lowercase names, while
 * AvailabilityMessage's own JSON code uses the uppercase constant names.
 */
package com.taltelin.mobile.commons.domains

import com.google.gson.annotations.SerializedName

enum class AvailabilityMessageColor {
    @SerializedName(AvailabilityMessageColor.SERIALIZED_NAME_AVAILABILITY_MESSAGE_GREEN_COLOR)
    GREEN,

    @SerializedName(AvailabilityMessageColor.SERIALIZED_NAME_AVAILABILITY_MESSAGE_RED_COLOR)
    RED,

    @SerializedName(AvailabilityMessageColor.SERIALIZED_NAME_AVAILABILITY_MESSAGE_GRAY_COLOR)
    GRAY;

    /**
     * Holds the names the SerializedName annotations refer to. They must be const val because
     * annotation arguments must be compile-time constants.
     */
    companion object {
        const val SERIALIZED_NAME_AVAILABILITY_MESSAGE_GREEN_COLOR = "green"
        const val SERIALIZED_NAME_AVAILABILITY_MESSAGE_RED_COLOR = "red"
        const val SERIALIZED_NAME_AVAILABILITY_MESSAGE_GRAY_COLOR = "gray"
    }
}
