/*
 * Supplies the API by asking the graph's Retrofit instance to implement it.
 */
package com.taltelin.mobile.checkout

import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module that provides the MobileFulfillmentApi Retrofit service
 */
@Module
class CheckoutServiceModule {
    @Provides
    fun provideMobileFulfillmentApi(retrofit: Retrofit): MobileFulfillmentApi {
        // Unscoped, so each injection builds a new instance.
        return retrofit.create(MobileFulfillmentApi::class.java)
    }
}
