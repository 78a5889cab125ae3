package com.taltelin.mobile.cancelorder

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies [CancelOrderApi] from the shared Retrofit instance.
 */
@Module
object CancelOrderNetworkModule {

    @Provides
    fun provideCancelOrderApi(retrofit: Retrofit): CancelOrderApi = retrofit.create(CancelOrderApi::class.java)
}
