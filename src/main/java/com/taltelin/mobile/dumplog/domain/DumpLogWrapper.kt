package com.taltelin.mobile.dumplog.domain

/**
 * The support log payload: the log entries with the version of the payload and the shopper they
 * came from. [toString] is the text sent as the body of the support email.
 */
data class DumpLogWrapper(
    val versionCode: String,
    val dumpLogs: List<DumpLog>,
    val emailAddress: String,
    val loyaltyCardNumber: String
) {
    override fun toString(): String = buildString {
        append("Version: ").append(versionCode).append('\n')
        append("Email: ").append(emailAddress).append('\n')
        append("Card: ").append(loyaltyCardNumber).append('\n')
        dumpLogs.forEach { append(it).append('\n') }
    }
}
