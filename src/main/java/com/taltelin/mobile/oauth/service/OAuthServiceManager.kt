package com.taltelin.mobile.oauth.service

import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Looks after the signed-in user's OAuth tokens, so that calls made for the user carry a token
 * the services accept.
 */
class OAuthServiceManager @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent
) {

    /**
     * @return true when a user is signed in and holds an access token to send; false when no one
     * is signed in or the user's session has no usable token
     */
    fun validateOrRefreshTokens(): Boolean {
        if (!userManagerComponent.isAuthenticated) {
            return false
        }
        val credentials = userManagerComponent.user?.credentials ?: return false
        return credentials.accessToken.isNotBlank()
    }

    /** The outcome of linking the user's account to a Google account. */
    sealed class GoogleSocialLinkResult {
        object Success : GoogleSocialLinkResult()
        object AccountNotFound : GoogleSocialLinkResult()
        object AccountFoundNotLinked : GoogleSocialLinkResult()
        object GoogleLinkError : GoogleSocialLinkResult()
        object Error : GoogleSocialLinkResult()
    }
}
