/*
 * Makes AutoRefillsIntentService injectable through dagger.android. Its class keys a factory in
 * the parent's map, and that factory builds a subcomponent with PharmacyModule around the service.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.AutoRefillsIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyFeatureModule_ContributeAutoRefillsIntentService.AutoRefillsIntentServiceSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributeAutoRefillsIntentService {

    private PharmacyFeatureModule_ContributeAutoRefillsIntentService() {
    }

    @Binds
    @IntoMap
    @ClassKey(AutoRefillsIntentService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AutoRefillsIntentServiceSubcomponent.Factory factory);

    /**
     * Without a scope annotation this subcomponent can own no scoped bindings; any scoped object
     * it uses must come from an ancestor carrying that scope.
     */
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface AutoRefillsIntentServiceSubcomponent extends AndroidInjector<AutoRefillsIntentService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoRefillsIntentService> {}
    }
}
