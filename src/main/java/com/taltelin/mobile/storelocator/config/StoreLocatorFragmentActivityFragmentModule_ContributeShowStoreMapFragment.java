/*
 * Contributes an injector for ShowStoreMapFragment. A class-keyed map entry holds the factory for
 * a fragment-scoped subcomponent with no modules. Each of the fragment's dependencies must
 * therefore come from an enclosing component or an @Inject constructor.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.storelocator.map.ShowStoreMapFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = StoreLocatorFragmentActivityFragmentModule_ContributeShowStoreMapFragment.ShowStoreMapFragmentSubcomponent.class
)
public abstract class StoreLocatorFragmentActivityFragmentModule_ContributeShowStoreMapFragment {
    /**
     * A private constructor keeps the module from being instantiated.
     */
    private StoreLocatorFragmentActivityFragmentModule_ContributeShowStoreMapFragment() {}

    /**
     * The entry joins the enclosing component's factory map, which the activity's dispatching
     * injector searches by fragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(ShowStoreMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShowStoreMapFragmentSubcomponent.Factory factory);

    /**
     * Without modules of its own, an unresolvable dependency here fails when Dagger builds the
     * graph, not at runtime.
     */
    @Subcomponent
    @FragmentScope
    public interface ShowStoreMapFragmentSubcomponent extends AndroidInjector<ShowStoreMapFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShowStoreMapFragment> {}
    }
}
