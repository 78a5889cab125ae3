/*
 * Registers how the promotion intent service is injected: a subcomponent using the hero promotion
 * API module builds the service's injector, and that subcomponent's factory is bound into a map
 * keyed by the service class, where the Dagger Android injection of the service looks it up.
 */
package com.taltelin.mobile.promotion.service.is;

import com.taltelin.mobile.heroPromotion.service.ws.HeroPromotionApiModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the {@link PromotionIntentService} to the DI framework.
 */
@dagger.Module(subcomponents = {
    PromotionsModule_ContributePromotionIntentService.PromotionIntentServiceSubcomponent.class
})
public abstract class PromotionsModule_ContributePromotionIntentService {
    // Private so the module is used only through its abstract bindings and never instantiated.
    private PromotionsModule_ContributePromotionIntentService() {
    }

    @Subcomponent(modules = {
            HeroPromotionApiModule.class
    })
    public interface PromotionIntentServiceSubcomponent extends AndroidInjector<PromotionIntentService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromotionIntentService> { }
    }

    @Binds
    @IntoMap
    @ClassKey(PromotionIntentService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PromotionIntentServiceSubcomponent.Factory factory);
}
