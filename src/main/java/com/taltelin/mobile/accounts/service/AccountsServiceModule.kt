package com.taltelin.mobile.accounts.service

import dagger.Module

/**
 * The accounts service's bindings for the screens that install it; the forgot password screens
 * call the accounts service through the user service, so this module adds nothing of its own.
 */
@Module
class AccountsServiceModule
