/*
 * Dagger module that lets a StoreFilterDialogFragment be injected through dagger.android. It
 * declares a subcomponent for the fragment and binds that subcomponent's factory into the map
 * keyed by the fragment class, where the fragment's injector is looked up.
 */
package com.taltelin.mobile.storefinder.di;

import com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module enables dependency injection in the {@link StoreFilterDialogFragment}
 */
@Module(subcomponents =
    StoreFinderFragmentModule_ContributeStoreFilterDialogFragmentInjector.StoreFilterDialogFragmentSubcomponent.class)
public abstract class StoreFinderFragmentModule_ContributeStoreFilterDialogFragmentInjector {
    /**
     * Private, since Dagger only reads this abstract module for its bindings.
     */
    private StoreFinderFragmentModule_ContributeStoreFilterDialogFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(StoreFilterDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreFilterDialogFragmentSubcomponent.Factory builder);

    /** Unscoped and without modules, as the contributing method declares. */
    @Subcomponent
    public interface StoreFilterDialogFragmentSubcomponent
            extends AndroidInjector<StoreFilterDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreFilterDialogFragment> {
        }
    }
}
