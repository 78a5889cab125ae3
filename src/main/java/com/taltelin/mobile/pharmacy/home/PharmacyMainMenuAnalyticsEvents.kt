package com.taltelin.mobile.pharmacy.home

/**
 * Each value maps to one scenario branch in PharmacyMainMenuViewModel.fireAnalyticsFor.
 */
enum class PharmacyMainMenuAnalyticsEvents {
    /** Nav to rx tracker view */
    NavToRxTracker,

    /** Nav to auto refills view */
    NavToAutoRefills,

    /** Add a script clicked */
    AddAScriptStart
}
