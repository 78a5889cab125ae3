/*
 * Makes StoreLocatorFragmentActivity injectable through Dagger's dispatching Android injector. The
 * activity's class keys a map entry holding the factory for an activity-scoped subcomponent. When
 * injection runs, that factory builds the subcomponent with the fragment contribution module and
 * the store locator bindings, and the subcomponent fills the activity's fields.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.storelocator.StoreLocatorFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = StoreLocatorFeatureModule_ContributeStoreLocatorFragmentActivity.StoreLocatorFragmentActivitySubcomponent.class
)
public abstract class StoreLocatorFeatureModule_ContributeStoreLocatorFragmentActivity {
    /**
     * Prevents anyone from creating or extending this holder of annotations.
     */
    private StoreLocatorFeatureModule_ContributeStoreLocatorFragmentActivity() {}

    /**
     * The entry is placed in the parent component's map, so the parent must install this module
     * before the activity can be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreLocatorFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreLocatorFragmentActivitySubcomponent.Factory factory);

    /**
     * Including StoreLocatorFragmentActivityFragmentModule lets this subcomponent's dispatching
     * injector serve the activity's child fragments.
     */
    @Subcomponent(
            modules = {
                    StoreLocatorFragmentActivityFragmentModule.class,
                    StoreLocatorBindsModule.class
            }
    )
    @ActivityScope
    public interface StoreLocatorFragmentActivitySubcomponent extends AndroidInjector<StoreLocatorFragmentActivity> {
        // Takes the activity and yields its injector, keeping one subcomponent per created
        // activity.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreLocatorFragmentActivity> {}
    }
}
