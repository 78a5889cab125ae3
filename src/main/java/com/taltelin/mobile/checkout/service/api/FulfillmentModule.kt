/*
 * Dagger module that builds the three checkout API interfaces from one injected Retrofit, so all
 * share its base URL and client.
 */
package com.taltelin.mobile.checkout.service.api

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class FulfillmentModule {
    /**
     * Unscoped, so every injection calls retrofit.create again and gets a new proxy.
     */
    @Provides
    fun provideFulfillmentService(retrofit: Retrofit): FulfillmentService {
        return retrofit.create(FulfillmentService::class.java)
    }

    @Provides
    fun provideMobileFulfillmentApi(retrofit: Retrofit): MobileFulfillmentApi {
        return retrofit.create(MobileFulfillmentApi::class.java)
    }

    @Provides
    fun provideQuotesAndPromisingService(retrofit: Retrofit): QuotesAndPromisingService {
        return retrofit.create(QuotesAndPromisingService::class.java)
    }
}
