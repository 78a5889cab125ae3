package com.taltelin.mobile.customerprofile.service

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the customer profile service, created against the app's back end.
 */
@Module
class CustomerProfileModule {

    @Provides
    fun provideCustomerProfileApi(retrofit: Retrofit): CustomerProfileApi =
        retrofit.create(CustomerProfileApi::class.java)
}
