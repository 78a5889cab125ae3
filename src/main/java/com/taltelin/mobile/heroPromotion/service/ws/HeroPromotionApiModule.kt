/*
 * Builds HeroPromotionApi from the injected Retrofit; unscoped, so every injection creates a fresh
 * proxy.
 */
package com.taltelin.mobile.heroPromotion.service.ws

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class HeroPromotionApiModule {

    @Provides
    fun provideApi(retrofit: Retrofit): HeroPromotionApi =
        retrofit.create(HeroPromotionApi::class.java)
}
