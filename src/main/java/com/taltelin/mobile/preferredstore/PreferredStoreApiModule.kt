package com.taltelin.mobile.preferredstore

import com.taltelin.mobile.preferredstore.service.PreferredStoreApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** Creates the preferred-store service on the app's Retrofit. */
@Module
class PreferredStoreApiModule {

    @Provides
    fun providePreferredStoreApi(retrofit: Retrofit): PreferredStoreApi =
        retrofit.create(PreferredStoreApi::class.java)
}
