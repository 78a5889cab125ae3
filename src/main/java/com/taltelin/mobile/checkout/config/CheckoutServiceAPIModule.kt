package com.taltelin.mobile.checkout.config

import com.taltelin.mobile.checkout.CheckoutService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the checkout service (orders, in-store payment, Instacart accounts) from the app's
 * Retrofit, so it reaches the back end the app is configured for.
 */
@Module
class CheckoutServiceAPIModule {

    @Provides
    fun provideCheckoutService(retrofit: Retrofit): CheckoutService = retrofit.create(CheckoutService::class.java)
}
