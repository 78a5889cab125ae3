package com.taltelin.mobile.pharmacy.service.ws

import android.util.Base64
import com.taltelin.mobile.user.TaltelinCredentials

/**
 * Data object holding basic auth credentials.
 */
class BasicAuthCredentials(
    private var username: String? = null,
    private var password: String? = null
) : TaltelinCredentials {
    /**
     * Getter for HTTP headers.
     *
     * @return All headers for use in the HTTP request.
     */
    override var headers: Map<String, String> = LinkedHashMap()
        private set

    /**
     * Headers are built right away so they match the constructor values even when both are null.
     */
    init {
        setBasicAuthCredentials(username, password)
    }

    /** @see TaltelinCredentials.setFromConfiguration
     */
    override fun setFromConfiguration(configuration: String?) {
        // Expects two Base64 fields joined by ";", which is the form produced by getConfiguration;
        // a string with no ";" makes credArray[1] throw.
        val credArray = configuration?.split(DELIMITER)?.toTypedArray()
        if (credArray != null) {
            // Each field is decoded from Base64 before being stored, reversing the encoding done
            // in getConfiguration.
            username = String(Base64.decode(credArray[0], Base64.NO_WRAP))
            password = String(Base64.decode(credArray[1], Base64.NO_WRAP))
        }
        // Runs even when the configuration is null, so the headers are rebuilt from whatever
        // credentials are already held.
        generateHeaders()
    }

    /**
     * Generate the headers for the HTTP call. Encodes username and password using Base64.
     */
    private fun generateHeaders() {
        // For example, username "a" and password "b" give "a:b", which encodes to "YWI6Yg==" and
        // becomes the header "Basic YWI6Yg==".
        val credStr = "$username:$password".toByteArray()
        val base64Cred = Base64.encodeToString(credStr, Base64.NO_WRAP)
        // The map is replaced rather than changed in place, so a map handed out earlier keeps its
        // old value.
        headers = hashMapOf(
            AUTHORIZATION_KEY to BASIC_PREFIX + base64Cred
        )
    }

    /** @see TaltelinCredentials.getConfiguration
     */
    override fun getConfiguration(): String {
        // The output is the input format of setFromConfiguration, so the two must keep the same
        // delimiter and the same NO_WRAP flag.
        return Base64.encodeToString(
            username.orEmpty().toByteArray(),
            Base64.NO_WRAP
        ) + DELIMITER + Base64.encodeToString(password.orEmpty().toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Sets a new username and password combination. This will also generate any associated headers.
     *
     * @param username username to be set
     * @param password password to be set
     */
    private fun setBasicAuthCredentials(username: String?, password: String?) {
        this.username = username
        this.password = password
        generateHeaders()
    }

    companion object {
        private const val BASIC_PREFIX = "Basic "
        const val AUTHORIZATION_KEY = "Authorization"
        private const val DELIMITER = ";"
    }
}
