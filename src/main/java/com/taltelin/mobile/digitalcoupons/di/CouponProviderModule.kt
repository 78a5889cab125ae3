package com.taltelin.mobile.digitalcoupons.di

import com.taltelin.mobile.digitalcoupons.service.ws.CouponApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the digital coupons' service to the screens that load coupons, such as scan-bag-go's product card and bag.
 */
@Module
class CouponProviderModule {

    @Provides
    fun provideCouponApi(retrofit: Retrofit): CouponApi = retrofit.create(CouponApi::class.java)
}
