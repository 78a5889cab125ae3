package com.taltelin.mobile.store.domain

/**
 * How a store runs scan-bag-go: not at all, fully (pay in the app), lite (scan in the app, pay at
 * a register) or by sending the bag to a self-checkout.
 */
enum class EsbgVersion {
    NONE,
    FULL,
    LITE,
    SCO;

    companion object {
        /** The version of this name; NONE for any other value. */
        fun byValue(value: String?): EsbgVersion = values().firstOrNull { it.name == value } ?: NONE
    }
}
