package com.taltelin.mobile.commons.util

/** Whether this value is null. */
fun Any?.isNull(): Boolean = this == null

/** This text as a string, or "" when there is none. */
fun CharSequence?.toStringOrEmpty(): String = this?.toString() ?: ""
