/*
 * Icons an availability message can carry, each mapped by Gson to a lowercase JSON name. CROSS is
 * the exception: its JSON form is x.
 */
package com.taltelin.mobile.commons.domains

import com.google.gson.annotations.SerializedName

enum class AvailabilityMessageIcon {
    @SerializedName(AvailabilityMessageIcon.SERIALIZED_NAME_AVAILABILITY_MESSAGE_CHECK_ICON)
    CHECK,

    @SerializedName(AvailabilityMessageIcon.SERIALIZED_NAME_AVAILABILITY_MESSAGE_BANG_ICON)
    BANG,

    /**
     * Gson writes and accepts x for this constant, but AvailabilityMessage.fromJson expects the
     * name CROSS.
     */
    @SerializedName(AvailabilityMessageIcon.SERIALIZED_NAME_AVAILABILITY_MESSAGE_CROSS_ICON)
    CROSS;

    companion object {
        const val SERIALIZED_NAME_AVAILABILITY_MESSAGE_BANG_ICON = "bang"
        const val SERIALIZED_NAME_AVAILABILITY_MESSAGE_CHECK_ICON = "check"
        const val SERIALIZED_NAME_AVAILABILITY_MESSAGE_CROSS_ICON = "x"
    }
}
