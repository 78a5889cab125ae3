package com.taltelin.mobile.pharmacy.common

/**
 * Where a pharmacy screen was opened from.
 */
sealed class SourceActivity {
    /** The pharmacy's own home screen. */
    object PharmacyHomePage : SourceActivity()

    /** The pharmacy widget on the app's home screen. */
    object ApplicationHomeWidget : SourceActivity()
}
