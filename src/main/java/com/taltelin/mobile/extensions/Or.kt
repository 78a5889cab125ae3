package com.taltelin.mobile.extensions

/**
 * @return this value, or [default] when it is null
 */
fun <T> T?.or(default: T): T = this ?: default
