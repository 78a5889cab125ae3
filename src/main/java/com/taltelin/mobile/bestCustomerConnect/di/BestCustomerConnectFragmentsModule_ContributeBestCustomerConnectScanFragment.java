/*
 * Registers ScanFragment with dagger.android. The module declares a fragment-scoped subcomponent
 * whose bindings come from BestCustomerConnectModule. It binds that subcomponent's factory into
 * the injector map under the ScanFragment class, so a lookup for that class creates a fresh
 * injector for each fragment.
 */
package com.taltelin.mobile.bestCustomerConnect.di;

import com.taltelin.mobile.bestCustomerConnect.view.ScanFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the injector for the Scan fragment.
 */

@dagger.Module(
        subcomponents = {
                BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectScanFragment.ScanFragmentSubcomponent.class
        })
public abstract class BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectScanFragment {
    private BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectScanFragment() {
    }

    // Binds needs no method body; Dagger uses the factory argument as the map value.
    @Binds
    @IntoMap
    @ClassKey(ScanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScanFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(modules = BestCustomerConnectModule.class)
    public interface ScanFragmentSubcomponent extends AndroidInjector<ScanFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ScanFragment> {
        }
    }
}
