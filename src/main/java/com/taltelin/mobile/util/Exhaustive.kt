package com.taltelin.mobile.util

/**
 * Makes a `when` statement an expression, so the compiler requires it to cover every case.
 */
val <T> T.exhaustive: T
    get() = this
