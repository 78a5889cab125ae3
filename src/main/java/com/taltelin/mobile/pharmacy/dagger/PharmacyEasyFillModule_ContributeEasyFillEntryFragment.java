/*
 * Registers EasyFillEntryFragment with dagger.android. Its class is the map key, and the value is
 * the factory of a subcomponent that installs PharmacyModule and is rebuilt for each injection.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.easyfill.EasyFillEntryFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyEasyFillModule_ContributeEasyFillEntryFragment.EasyFillEntryFragmentSubcomponent.class
)
public abstract class PharmacyEasyFillModule_ContributeEasyFillEntryFragment {

    private PharmacyEasyFillModule_ContributeEasyFillEntryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(EasyFillEntryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EasyFillEntryFragmentSubcomponent.Factory factory);

    /**
     * ActivityScope bindings requested inside this subcomponent are kept once per subcomponent,
     * which means once per injected fragment.
     */
    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface EasyFillEntryFragmentSubcomponent extends AndroidInjector<EasyFillEntryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EasyFillEntryFragment> {}
    }
}
