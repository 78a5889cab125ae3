/*
 * Connects StoreDetailsFragment to dagger-android. The abstract binding places the fragment's
 * subcomponent factory in the injector map under the fragment class, and that subcomponent builds
 * its graph from StoreFinderViewModelModule with FragmentScope.
 */
package com.taltelin.mobile.storefinder.di;

import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module enables dependency injection in the {@link StoreDetailsFragment}
 */

@Module(subcomponents =
    StoreFinderFragmentModule_ContributesStoreDetailsFragment
            .StoreDetailsFragmentSubcomponent.class)
public abstract class StoreFinderFragmentModule_ContributesStoreDetailsFragment {
    private StoreFinderFragmentModule_ContributesStoreDetailsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(StoreDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreDetailsFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope bindings are shared within one subcomponent instance, which covers a single
     * injection of the fragment.
     */
    @FragmentScope
    @Subcomponent(modules = StoreFinderViewModelModule.class)
    public interface StoreDetailsFragmentSubcomponent
            extends AndroidInjector<StoreDetailsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDetailsFragment> {
        }
    }
}
