/*
 * Dagger module supplying the eSpots service interface, which Retrofit implements at runtime from
 * the injected Retrofit instance.
 */
package com.taltelin.mobile.espot.di

import com.taltelin.mobile.espot.network.ESpotApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the eSpots service interface.
 */
@Module
class ESpotModule {

    @Provides
    fun provideESpotApi(retrofit: Retrofit): ESpotApi = retrofit.create(ESpotApi::class.java)
}
