/*
 * Registers HowitWorksFragment with dagger.android. The module declares a fragment-scoped
 * subcomponent that uses BestCustomerConnectModule. It binds that subcomponent's factory into the
 * injector map under the fragment class, so injecting the fragment finds this factory and builds a
 * new subcomponent for it.
 */
package com.taltelin.mobile.bestCustomerConnect.di;

import com.taltelin.mobile.bestCustomerConnect.view.HowitWorksFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectHowitWorksFragment.HowitWorksFragmentSubcomponent.class
        })
public abstract class BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectHowitWorksFragment {
    private BestCustomerConnectFragmentsModule_ContributeBestCustomerConnectHowitWorksFragment() {
    }

    // Binding a second factory under the same class key would make the Dagger graph fail to build.
    @Binds
    @IntoMap
    @ClassKey(HowitWorksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HowitWorksFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(modules = BestCustomerConnectModule.class)
    public interface HowitWorksFragmentSubcomponent extends AndroidInjector<HowitWorksFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<HowitWorksFragment> {
        }
    }
}
