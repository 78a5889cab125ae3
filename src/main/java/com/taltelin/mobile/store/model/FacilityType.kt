package com.taltelin.mobile.store.model

/**
 * The kind of facility a store location is, by the one-letter code the store services use.
 *
 * @property value the code the services send; stored modalities keep it too
 */
enum class FacilityType(val value: String) {
    /** A facility customers don't shop in; store searches leave these out. */
    D("D"),

    /** A facility that non-fuel store searches leave out. */
    I("I"),

    /** A code the app does not know. */
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * @return the facility type with this code, or [UNKNOWN] for a missing or unknown code
         */
        @JvmStatic
        fun valueOfOrUnknown(value: String?): FacilityType =
            values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
