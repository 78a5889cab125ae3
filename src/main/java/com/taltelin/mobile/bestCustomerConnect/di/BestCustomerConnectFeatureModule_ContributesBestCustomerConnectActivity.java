/*
 * Connects BestCustomerConnectActivity to dagger.android injection. The module declares an
 * activity-scoped subcomponent built from BestCustomerConnectModule and
 * BestCustomerConnectFragmentsModule. It binds that subcomponent's factory into the multibound
 * injector map under the activity class, so looking up that class returns the factory that creates
 * the activity's injector.
 */
package com.taltelin.mobile.bestCustomerConnect.di;

import com.taltelin.mobile.bestCustomerConnect.view.BestCustomerConnectActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Feature module providing the injector for BestCustomerConnectActivity. */
@dagger.Module(
        subcomponents = {
                BestCustomerConnectFeatureModule_ContributesBestCustomerConnectActivity.BestCustomerConnectActivitySubcomponent.class
        }
)
public abstract class BestCustomerConnectFeatureModule_ContributesBestCustomerConnectActivity {
    // The module is abstract and is used only for its binding declarations, so it is never
    // instantiated.
    private BestCustomerConnectFeatureModule_ContributesBestCustomerConnectActivity() {}

    // With ActivityScope, a binding scoped the same way is created once per injected activity's
    // subcomponent.
    @ActivityScope
    @Subcomponent(modules = {BestCustomerConnectModule.class, BestCustomerConnectFragmentsModule.class })
    public interface BestCustomerConnectActivitySubcomponent
            extends AndroidInjector<BestCustomerConnectActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BestCustomerConnectActivity> {}
    }

    /** Registers {@link BestCustomerConnectActivitySubcomponent.Factory} as a binding. */
    @Binds
    @IntoMap
    @ClassKey(BestCustomerConnectActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BestCustomerConnectActivitySubcomponent.Factory factory);
}
