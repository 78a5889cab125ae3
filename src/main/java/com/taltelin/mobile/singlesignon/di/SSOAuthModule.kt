/*
 * Tells Dagger how to build the single sign-on pieces. Their constructors carry no @Inject, so
 * each is made here by hand from what Dagger can already provide. The authenticator takes its
 * token checker from the provider above. No provider has a scope, so each injection builds a new
 * object.
 */
package com.taltelin.mobile.singlesignon.di

import android.accounts.AccountManager
import android.content.Context
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.singlesignon.auth.AccountManagerInteractor
import com.taltelin.mobile.singlesignon.auth.OAuthServiceManagerInteractor
import com.taltelin.mobile.singlesignon.auth.SSOAccountAuthenticator
import com.taltelin.mobile.singlesignon.util.SSOUtil
import dagger.Module
import dagger.Provides

/** The pieces of single sign-on: the device's shared accounts, the user's tokens and the authenticator. */
@Module
class SSOAuthModule {

    @Provides
    fun bindAccountManagerInteractor(accountManager: AccountManager, ssoUtil: SSOUtil): AccountManagerInteractor =
        AccountManagerInteractor(accountManager, ssoUtil)

    @Provides
    fun bindOAuthTokenManagerInteractor(oauthServiceManager: OAuthServiceManager): OAuthServiceManagerInteractor =
        OAuthServiceManagerInteractor(oauthServiceManager)

    /**
     * The authenticator reads tokens only through the interactor built by
     * bindOAuthTokenManagerInteractor.
     */
    @Provides
    fun bindSSOAccountAuthenticator(
        context: Context,
        tokenInteractor: OAuthServiceManagerInteractor
    ): SSOAccountAuthenticator = SSOAccountAuthenticator(context, tokenInteractor)
}
