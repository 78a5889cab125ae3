package com.taltelin.mobile.wallet.service

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides [WalletApi] to [WalletServiceManager].
 */
@Module
class WalletServiceModule {

    /**
     * Provides [WalletApi] to [WalletServiceManager].
     */
    @Provides
    fun provide(retrofit: Retrofit) : WalletApi {
        // Retrofit builds the implementation from the annotations on WalletApi. A new instance is
        // created each time this is provided, since the method has no scope.
        return retrofit.create(WalletApi::class.java)
    }
}
