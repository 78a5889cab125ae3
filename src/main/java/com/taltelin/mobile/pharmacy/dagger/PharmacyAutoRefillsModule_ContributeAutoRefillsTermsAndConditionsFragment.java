/*
 * Registers AutoRefillsTermsAndConditionsFragment with dagger.android through a factory bound
 * under its class in the parent's injector map.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsTermsAndConditionsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAutoRefillsModule_ContributeAutoRefillsTermsAndConditionsFragment.AutoRefillsTermsAndConditionsFragmentSubcomponent.class
)
public abstract class PharmacyAutoRefillsModule_ContributeAutoRefillsTermsAndConditionsFragment {

    private PharmacyAutoRefillsModule_ContributeAutoRefillsTermsAndConditionsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AutoRefillsTermsAndConditionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AutoRefillsTermsAndConditionsFragmentSubcomponent.Factory factory);

    /**
     * No modules are installed, so the fragment receives only what the parent graph provides plus
     * the fragment instance itself. The scope annotation lets this subcomponent hold bindings
     * marked FragmentScope, each kept once per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface AutoRefillsTermsAndConditionsFragmentSubcomponent
            extends AndroidInjector<AutoRefillsTermsAndConditionsFragment> {

        @Subcomponent.Factory
        interface Factory
                extends AndroidInjector.Factory<AutoRefillsTermsAndConditionsFragment> {
        }
    }
}
