/*
 * Supplies WalletService by having the injected Retrofit instance implement the interface.
 */
package com.taltelin.mobile.checkout.di

import com.taltelin.mobile.checkout.payment.WalletService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
abstract class WalletServiceModule {

    @Module
    companion object {

        @Provides
        fun provideWalletApi(
            retrofit: Retrofit
        ): WalletService {
            // The method is unscoped, so Dagger calls it for every injection.
            return retrofit.create(WalletService::class.java)
        }
    }
}
