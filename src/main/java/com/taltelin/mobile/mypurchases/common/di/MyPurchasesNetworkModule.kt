/*
 * Builds MyPurchasesApi from the shared Retrofit instance by delegating to createMockOrDefault. It
 * passes the API class, the application context, the config object, two mock-data file paths and
 * the JSON manipulators for military time, local date and zoned date-time values.
 */
package com.taltelin.mobile.mypurchases.common.di

import android.content.Context
import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.cuckoo.jsonmanipulators.LocalDateManipulator
import com.taltelin.cuckoo.jsonmanipulators.MilitaryTimeManipulator
import com.taltelin.cuckoo.jsonmanipulators.ZonedDateTimeManipulator
import com.taltelin.mobile.cuckoo.flagship.createMockOrDefault
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object MyPurchasesNetworkModule {

    /**
     * This provider is unscoped, so Dagger calls it each time a MyPurchasesApi is requested
     * instead of reusing one instance.
     */
    @Provides
    fun provideMyPurchasesApi(
        retrofit: Retrofit,
        context: Context,
        cuckooConfig: CuckooConfig
    ): MyPurchasesApi =
        retrofit.createMockOrDefault(
            serviceApiType = MyPurchasesApi::class.java,
            applicationContext = context,
            cuckooConfig = cuckooConfig,
            defaultMockResponseFile = "mock-data/data-repath/my-purchases.json",
            errorMockResponseFile = "mock-data/alternate-response-codes/my-purchases.json",
            jsonManipulators = listOf(
                MilitaryTimeManipulator,
                LocalDateManipulator,
                ZonedDateTimeManipulator
            )
        )
}
