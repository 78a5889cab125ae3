package com.taltelin.mobile.singlesignon.auth

import android.accounts.Account
import android.accounts.AccountManager
import com.taltelin.mobile.singlesignon.util.SSOUtil

/** Reads the shared single sign-on account from the device's accounts. */
class AccountManagerInteractor(
    private val accountManager: AccountManager,
    private val ssoUtil: SSOUtil
) {

    /** The shared account another of the banners' apps signed in with, or null when there is none. */
    fun getSharedAccount(): Account? = accountManager.getAccountsByType(ssoUtil.accountType).firstOrNull()
}
