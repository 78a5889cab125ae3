/*
 * Declares a Dagger module that generates an Android injector for PromotionIntentService, whose
 * subcomponent also gets the HeroPromotionApiModule bindings.
 */
package com.taltelin.mobile.promotion.service.`is`

import com.taltelin.mobile.heroPromotion.service.ws.HeroPromotionApiModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PromotionsModule {
    /**
     * Contributes the [PromotionIntentService] instance
     */
    @ContributesAndroidInjector(modules = [HeroPromotionApiModule::class])
    abstract fun contributePromotionIntentService(): PromotionIntentService
}
