/*
 * Supplies the reservation API to the Dagger graph by having the injected Retrofit instance
 * generate an implementation of the interface.
 */
package com.taltelin.mobile.instorereservation.di

import com.taltelin.mobile.instorereservation.service.InStoreReservationApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class InStoreReservationApiModule
{
    @Provides
    fun provideInStoreReservationApi(retrofit: Retrofit): InStoreReservationApi = retrofit.create(InStoreReservationApi::class.java)
}
