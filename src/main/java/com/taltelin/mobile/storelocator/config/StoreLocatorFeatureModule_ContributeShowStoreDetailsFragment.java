/*
 * Registers an injector for ShowStoreDetailsFragment so dispatching injection can supply its
 * dependencies. Looking up the fragment's class in the factory map yields a factory that opens a
 * fragment-scoped subcomponent. That subcomponent installs only the store locator bindings module,
 * with no child-fragment contributions.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.storelocator.details.ShowStoreDetailsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = StoreLocatorFeatureModule_ContributeShowStoreDetailsFragment.ShowStoreDetailsFragmentSubcomponent.class
)
public abstract class StoreLocatorFeatureModule_ContributeShowStoreDetailsFragment {
    /**
     * A private constructor on an abstract class rules out both instances and subclasses.
     */
    private StoreLocatorFeatureModule_ContributeShowStoreDetailsFragment() {}

    /**
     * The map key is the exact fragment class, so a subclass of ShowStoreDetailsFragment gets no
     * match from this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ShowStoreDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShowStoreDetailsFragmentSubcomponent.Factory factory);

    /**
     * Fragment scope makes the subcomponent's scoped bindings live once per fragment instance.
     */
    @Subcomponent(
            modules = {StoreLocatorBindsModule.class}
    )
    @FragmentScope
    public interface ShowStoreDetailsFragmentSubcomponent extends AndroidInjector<ShowStoreDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShowStoreDetailsFragment> {}
    }
}
