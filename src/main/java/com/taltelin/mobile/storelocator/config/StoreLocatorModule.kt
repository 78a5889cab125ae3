package com.taltelin.mobile.storelocator.config

import com.taltelin.mobile.store.service.ws.StoreLocatorService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies the store locator service's endpoints.
 */
@Module
class StoreLocatorModule {

    @Provides
    fun provideStoreLocatorService(retrofit: Retrofit): StoreLocatorService =
        retrofit.create(StoreLocatorService::class.java)
}
