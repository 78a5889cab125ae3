package com.taltelin.mobile.user

/**
 * Credentials a web service call carries as HTTP headers, kept in the configuration as one
 * string.
 */
interface TaltelinCredentials {

    /** The headers to add to each request. */
    val headers: Map<String, String>

    /** Reads the credentials from their configuration string. */
    fun setFromConfiguration(configuration: String?)

    /** @return the credentials as a configuration string */
    fun getConfiguration(): String
}
