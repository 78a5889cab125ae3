/*
 * Gives AutoRefillsFragment its own fragment-scoped subcomponent with PharmacyBindsModule and
 * PharmacyModule installed. The parent reaches it only through the factory bound here under
 * AutoRefillsFragment.class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAutoRefillsModule_ContributeAutoRefillsFragment.AutoRefillsFragmentSubcomponent.class
)
public abstract class PharmacyAutoRefillsModule_ContributeAutoRefillsFragment {

    private PharmacyAutoRefillsModule_ContributeAutoRefillsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AutoRefillsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AutoRefillsFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(
            modules = {
                    PharmacyBindsModule.class,
                    PharmacyModule.class
            }
    )
    public interface AutoRefillsFragmentSubcomponent extends AndroidInjector<AutoRefillsFragment> {

        // Dagger implements this factory. Its create call takes the fragment, binds it into a new
        // subcomponent and returns the injector, whose inject call fills the fragment's injected
        // fields and methods.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoRefillsFragment> {
        }
    }
}
