/*
 * Gives StoresListFragment a Dagger Android injector. The enclosing component's class-keyed map
 * holds the factory for a fragment-scoped subcomponent with no modules. That subcomponent resolves
 * every dependency through its ancestor components, such as the presenter bound for the containing
 * activity.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.storelocator.list.StoresListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = StoreLocatorFragmentActivityFragmentModule_ContributeStoresListFragment.StoresListFragmentSubcomponent.class
)
public abstract class StoreLocatorFragmentActivityFragmentModule_ContributeStoresListFragment {
    /**
     * Only the annotations on this class are read, so it is never constructed.
     */
    private StoreLocatorFragmentActivityFragmentModule_ContributeStoresListFragment() {}

    /**
     * If no map entry matches the fragment's class, dispatching injection throws instead of
     * skipping the fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(StoresListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoresListFragmentSubcomponent.Factory factory);

    /**
     * Fragment scope gives this subcomponent's scoped objects the lifetime of one fragment.
     */
    @Subcomponent
    @FragmentScope
    public interface StoresListFragmentSubcomponent extends AndroidInjector<StoresListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoresListFragment> {}
    }
}
