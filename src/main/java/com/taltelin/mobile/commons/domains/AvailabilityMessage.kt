/*
 * Parcelable availability message that converts to and from org.json objects. toJsonObject writes
 * the enum constant names, which is the form fromJson reads back, so the two methods round-trip.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

/**
 * This class represents availability message with color and icon
 */
@Parcelize
data class AvailabilityMessage(
    val text: String,
    val color: AvailabilityMessageColor,
    val icon: AvailabilityMessageIcon,
) : Parcelable {

    companion object {
        private const val TEXT_KEY = "text"
        private const val COLOR_KEY = "color"
        private const val ICON_KEY = "icon"

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): AvailabilityMessage {
            val text = jsonObject.optString(TEXT_KEY, "")

            val colorStr = jsonObject.optString(COLOR_KEY, "")
            // valueOf needs the exact constant name, such as GREEN, not the lowercase Gson name.
            // It throws IllegalArgumentException for any string that names no constant.
            val color = AvailabilityMessageColor.valueOf(colorStr)

            val iconStr = jsonObject.optString(ICON_KEY, "")
            val icon = AvailabilityMessageIcon.valueOf(iconStr)

            return AvailabilityMessage(text, color, icon)
        }
    }

    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put(TEXT_KEY, text)
            // Uses name rather than the SerializedName value, so the output stays readable by
            // fromJson.
            put(COLOR_KEY, color.name)
            put(ICON_KEY, icon.name)
        }
    }
}
