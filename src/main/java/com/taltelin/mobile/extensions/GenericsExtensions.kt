package com.taltelin.mobile.extensions

/**
 * This extension function returns [default] value if the response is null, else the caller object.
 *
 * Example:
 *
 * val isActive = stores.active.value.or(false)
 *
 */
fun <T> T?.or(default: T): T {
    // A null receiver yields default, and a non-null receiver is returned unchanged even when it
    // equals default.
    return this ?: default
}
