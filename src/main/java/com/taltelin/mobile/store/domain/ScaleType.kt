package com.taltelin.mobile.store.domain

/** The produce scales of a store: none the app talks to, or scales the app pairs with over Zigbee. */
enum class ScaleType {
    NONE,
    ZIGBEE;

    companion object {
        /** The scale type of this name; NONE for any other value. */
        fun byValue(value: String?): ScaleType = values().firstOrNull { it.name == value } ?: NONE
    }
}
