/*
 * Wires Dagger's Android injection for StoreDetailFragmentActivity. A class-keyed map entry hands
 * the dispatching injector a factory, and the factory opens an activity-scoped subcomponent for
 * that activity. Its modules match the store locator activity's, so the details activity can
 * inject the presenter, the view model map and the child-fragment injectors.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.storelocator.details.StoreDetailFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = StoreLocatorFeatureModule_ContributeStoreDetailFragmentActivity.StoreDetailFragmentActivitySubcomponent.class
)
public abstract class StoreLocatorFeatureModule_ContributeStoreDetailFragmentActivity {
    /**
     * Only Dagger reads this module, through its annotations.
     */
    private StoreLocatorFeatureModule_ContributeStoreDetailFragmentActivity() {}

    /**
     * Binding the subcomponent's own factory as the wildcard factory type lets it sit in the
     * shared map beside other activities' entries.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreDetailFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDetailFragmentActivitySubcomponent.Factory factory);

    /**
     * The trailing comma in the module list is legal Java and adds no module.
     */
    @Subcomponent(modules = {
            StoreLocatorFragmentActivityFragmentModule.class,
            StoreLocatorBindsModule.class,
    })
    @ActivityScope
    public interface StoreDetailFragmentActivitySubcomponent extends AndroidInjector<StoreDetailFragmentActivity> {
        // Creating one subcomponent per activity instance means activity-scoped objects are not
        // shared between two open detail screens.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDetailFragmentActivity> {}
    }
}
