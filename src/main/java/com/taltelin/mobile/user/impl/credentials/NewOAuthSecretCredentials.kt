package com.taltelin.mobile.user.impl.credentials

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject

/**
 * The OAuth client credentials of the newer sign-in client, sent with authorization code grant
 * token exchanges: an HTTP Basic "Authorization" header made of the current environment's
 * "NewOAuthClientId" and "NewOAuthClientSecret" options. An environment without them yields no
 * headers.
 */
class NewOAuthSecretCredentials @Inject constructor(
    appEnvironmentComponent: ApplicationEnvironmentComponent
) {
    val headers: Map<String, String> =
        basicAuthorization(appEnvironmentComponent, "NewOAuthClientId", "NewOAuthClientSecret")
}
