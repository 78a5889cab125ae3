package com.taltelin.mobile.user.impl.credentials

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject
import okhttp3.Credentials

/**
 * The OAuth client credentials sent with password grant token exchanges: an HTTP Basic
 * "Authorization" header made of the current environment's "OAuthClientId" and
 * "OAuthClientSecret" options. An environment without them yields no headers.
 */
class OAuthSecretCredentials @Inject constructor(
    appEnvironmentComponent: ApplicationEnvironmentComponent
) {
    val headers: Map<String, String> =
        basicAuthorization(appEnvironmentComponent, "OAuthClientId", "OAuthClientSecret")
}

/**
 * An "Authorization" header with the environment's client id and secret under the given option
 * names, or no header when either option is missing.
 */
internal fun basicAuthorization(
    appEnvironmentComponent: ApplicationEnvironmentComponent,
    clientIdOption: String,
    clientSecretOption: String
): Map<String, String> {
    val clientId = appEnvironmentComponent.getOption(clientIdOption) ?: return emptyMap()
    val clientSecret = appEnvironmentComponent.getOption(clientSecretOption) ?: return emptyMap()
    return mapOf("Authorization" to Credentials.basic(clientId, clientSecret))
}
