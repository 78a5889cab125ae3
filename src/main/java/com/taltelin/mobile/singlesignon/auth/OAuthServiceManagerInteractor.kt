package com.taltelin.mobile.singlesignon.auth

import com.taltelin.mobile.oauth.service.OAuthServiceManager

/** Whether the signed-in user holds tokens single sign-on can share. */
class OAuthServiceManagerInteractor(private val oAuthServiceManager: OAuthServiceManager) {

    /** True only while a user is signed in with a usable access token. */
    fun hasValidTokens(): Boolean = oAuthServiceManager.validateOrRefreshTokens()
}
