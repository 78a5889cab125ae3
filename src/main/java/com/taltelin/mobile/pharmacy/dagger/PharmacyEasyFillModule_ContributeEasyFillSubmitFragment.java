/*
 * Wires EasyFillSubmitFragment into dagger.android by pairing its class key with the factory of an
 * ActivityScope subcomponent that installs PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.easyfill.EasyFillSubmitFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyEasyFillModule_ContributeEasyFillSubmitFragment.EasyFillSubmitFragmentSubcomponent.class
)
public abstract class PharmacyEasyFillModule_ContributeEasyFillSubmitFragment {

    private PharmacyEasyFillModule_ContributeEasyFillSubmitFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(EasyFillSubmitFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EasyFillSubmitFragmentSubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface EasyFillSubmitFragmentSubcomponent extends AndroidInjector<EasyFillSubmitFragment> {

        // Each create call yields a new subcomponent. Objects scoped inside it therefore do not
        // outlive the fragment instance it injected, and separate fragments do not share them.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EasyFillSubmitFragment> {}
    }
}
