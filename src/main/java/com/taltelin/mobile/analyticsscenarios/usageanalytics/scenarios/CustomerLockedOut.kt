package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether sign-in ended with the customer locked out.
 */
sealed class CustomerLockedOut(val value: Boolean) {
    object True : CustomerLockedOut(true)

    /** Not locked out; [rememberMe] tells whether the customer asked to stay signed in. */
    data class False(val rememberMe: Boolean) : CustomerLockedOut(false)
}
