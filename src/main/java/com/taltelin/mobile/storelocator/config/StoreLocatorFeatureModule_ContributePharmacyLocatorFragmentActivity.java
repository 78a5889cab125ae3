/*
 * Lets Dagger's Android injection build and inject PharmacyLocatorFragmentActivity. The module
 * declares an activity-scoped subcomponent and puts its factory into a map keyed by class. A
 * dispatching injector then looks up the activity's class, creates the subcomponent from the
 * factory and injects the activity. The subcomponent reuses the store locator fragment
 * contributions and bindings.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = StoreLocatorFeatureModule_ContributePharmacyLocatorFragmentActivity.PharmacyLocatorFragmentActivitySubcomponent.class
)
public abstract class StoreLocatorFeatureModule_ContributePharmacyLocatorFragmentActivity {
    /**
     * The class is never instantiated, because Dagger only reads its annotations.
     */
    private StoreLocatorFeatureModule_ContributePharmacyLocatorFragmentActivity() {}

    /**
     * Dagger rejects a second map entry under the same class key, so only one module can
     * contribute an injector for this activity.
     */
    @Binds
    @IntoMap
    @ClassKey(PharmacyLocatorFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PharmacyLocatorFragmentActivitySubcomponent.Factory factory);

    /**
     * Its modules are the ones the store locator activity uses, so the pharmacy screen gets the
     * same presenter, view model and child-fragment injectors.
     */
    @Subcomponent(
            modules = {
                    StoreLocatorFragmentActivityFragmentModule.class,
                    StoreLocatorBindsModule.class
            }
    )
    @ActivityScope
    public interface PharmacyLocatorFragmentActivitySubcomponent extends AndroidInjector<PharmacyLocatorFragmentActivity> {
        // Receives the activity instance and returns the injector bound to it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyLocatorFragmentActivity> {}
    }
}
