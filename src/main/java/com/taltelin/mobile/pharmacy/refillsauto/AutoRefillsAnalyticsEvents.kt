/*
 * Names the auto-refill screen events that fireAnalyticsFor maps to analytics scenarios.
 */
package com.taltelin.mobile.pharmacy.refillsauto

enum class AutoRefillsAnalyticsEvents {
    InitUnenrolled,
    InitEnrolled,
    NavToEnroll,
    UpdatePrefToRx,
    InitEnroll,
    NavToPharmSelector,
    EnrollComplete
}
