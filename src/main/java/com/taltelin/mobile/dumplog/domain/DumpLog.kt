package com.taltelin.mobile.dumplog.domain

/**
 * One entry of the app's log kept for support: when it happened and what was logged.
 */
data class DumpLog(
    val timestamp: Long,
    val tag: String,
    val message: String
) {
    override fun toString(): String = "$timestamp $tag: $message"
}
