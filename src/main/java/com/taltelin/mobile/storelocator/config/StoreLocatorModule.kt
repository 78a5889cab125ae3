package com.taltelin.mobile.storelocator.config

import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storelocator.StoreLocatorClickActionModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies the store locator service's endpoints, and the quick view's actions on a store's
 * weekly ad and sale items.
 */
@Module(includes = [StoreLocatorClickActionModule::class])
class StoreLocatorModule {

    @Provides
    fun provideStoreLocatorService(retrofit: Retrofit): StoreLocatorService =
        retrofit.create(StoreLocatorService::class.java)
}
