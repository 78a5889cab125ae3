/*
 * Supplies the dagger.android entry for AutoRefillsActivity. A class-keyed map binding in the
 * parent points at the factory of an activity-scoped subcomponent, and that subcomponent installs
 * PharmacyBindsModule and PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAutoRefillsModule_ContributeAutoRefillsActivity.AutoRefillsActivitySubcomponent.class
)
public abstract class PharmacyAutoRefillsModule_ContributeAutoRefillsActivity {

    private PharmacyAutoRefillsModule_ContributeAutoRefillsActivity() {
    }

    /**
     * If a second module binds another factory under AutoRefillsActivity.class into the same map,
     * Dagger reports a duplicate map key when it builds the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(AutoRefillsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AutoRefillsActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyBindsModule.class,
                    PharmacyModule.class
            }
    )
    public interface AutoRefillsActivitySubcomponent extends AndroidInjector<AutoRefillsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoRefillsActivity> {
        }
    }
}
