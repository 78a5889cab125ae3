/*
 * Registers EasyFillIntentService with dagger.android. It binds, under the service's class key,
 * the factory for a subcomponent that installs PharmacyModule and is built around the service on
 * each injection.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.is.EasyFillIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyFeatureModule_ContributeEasyFillIntentService.EasyFillIntentServiceSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributeEasyFillIntentService {

    private PharmacyFeatureModule_ContributeEasyFillIntentService() {
    }

    /**
     * The map this feeds is keyed by Class objects, so the entry is found through the injected
     * service's runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(EasyFillIntentService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EasyFillIntentServiceSubcomponent.Factory factory);

    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface EasyFillIntentServiceSubcomponent extends AndroidInjector<EasyFillIntentService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EasyFillIntentService> {}
    }
}
