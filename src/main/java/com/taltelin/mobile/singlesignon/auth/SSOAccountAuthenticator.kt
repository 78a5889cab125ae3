/*
 * Answers the device's account manager for the shared sign-on account type. Requests to fetch a
 * token, add an account or update credentials all get the same error bundle from notSignedIn. Only
 * confirmCredentials consults the user's tokens, through the token interactor, and hasFeatures
 * reports false whatever is asked.
 */
package com.taltelin.mobile.singlesignon.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

/**
 * The authenticator of the shared single sign-on account. Sign-in is not rebuilt here: it hands out
 * no tokens and adds no accounts, answering that the user is not signed in.
 */
class SSOAccountAuthenticator(
    context: Context,
    private val tokenInteractor: OAuthServiceManagerInteractor
) : AbstractAccountAuthenticator(context) {

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = notSignedIn()

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle = notSignedIn()

    /**
     * The result is whatever the token interactor reports; the account and options passed in are
     * not read.
     */
    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, tokenInteractor.hasValidTokens()) }

    /**
     * No feature is claimed, whichever features were asked for.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }

    /**
     * Null means no property editor is offered for this account type.
     */
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = notSignedIn()

    /**
     * The unsupported-operation code makes callers receive a failure bundle in place of a token or
     * an account, with a short fixed message.
     */
    private fun notSignedIn() = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        putString(AccountManager.KEY_ERROR_MESSAGE, "not signed in")
    }
}
