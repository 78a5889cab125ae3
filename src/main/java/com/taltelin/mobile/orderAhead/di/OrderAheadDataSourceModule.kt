/*
 * Supplies the order ahead network service and local database to the Dagger graph.
 */
package com.taltelin.mobile.orderAhead.di

import android.content.Context
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.database.OrderAheadDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

/**
 * Module that contributes the api service and the database to the dagger graph.
 */
@Module
class OrderAheadDataSourceModule {
    /**
     * Needs a Retrofit bound under the exact name MOSHI_RETROFIT elsewhere in the graph.
     */
    @Provides
    fun provideOrderService(@Named("MOSHI_RETROFIT") retrofit: Retrofit): OrderAheadService {
        return retrofit.create(OrderAheadService::class.java)
    }

    /**
     * Unscoped, so each injection builds a new OrderAheadDatabase.
     */
    @Provides
    fun providesOrderAheadDatabase(context: Context): OrderAheadDatabase {
        return OrderAheadDatabase(context)
    }
}
