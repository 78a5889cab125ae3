/*
 * Registers ScanHistoryFragment with dagger.android. The module declares a fragment-scoped
 * subcomponent that uses BestCustomerConnectModule. It binds that subcomponent's factory into the
 * class-keyed injector map, so a lookup for ScanHistoryFragment returns this factory and builds an
 * injector for that fragment.
 */
package com.taltelin.mobile.bestCustomerConnect.di;

import com.taltelin.mobile.bestCustomerConnect.view.ScanHistoryFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the injector for the Scan History fragment.
 */
@dagger.Module(
        subcomponents = {
                BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectScanHistoryFragment.ScanHistoryFragmentSubcomponent.class
        })
public abstract class BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectScanHistoryFragment {
    private BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectScanHistoryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ScanHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScanHistoryFragmentSubcomponent.Factory factory);

    // FragmentScope limits bindings scoped the same way to one instance for each injected
    // fragment's subcomponent.
    @FragmentScope
    @Subcomponent(modules = BestCustomerConnectModule.class)
    public interface ScanHistoryFragmentSubcomponent extends AndroidInjector<ScanHistoryFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ScanHistoryFragment> {
        }
    }
}
