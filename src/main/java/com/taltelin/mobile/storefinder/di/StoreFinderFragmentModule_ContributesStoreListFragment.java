/*
 * Provides the dagger-android injector for StoreListFragment through a FragmentScope subcomponent
 * that uses StoreFinderViewModelModule. The subcomponent's factory is bound into the class-keyed
 * injector map.
 */
package com.taltelin.mobile.storefinder.di;

import com.taltelin.mobile.storefinder.view.storelist.StoreListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module enables dependency injection in the {@link StoreListFragment}
 */
@Module(subcomponents =
    StoreFinderFragmentModule_ContributesStoreListFragment.StoreListFragmentSubcomponent.class)
public abstract class StoreFinderFragmentModule_ContributesStoreListFragment {
    private StoreFinderFragmentModule_ContributesStoreListFragment() {}

    /**
     * Binds adds no code of its own; it tells Dagger to expose the subcomponent factory as the map
     * value under StoreListFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreListFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = StoreFinderViewModelModule.class)
    public interface StoreListFragmentSubcomponent
            extends AndroidInjector<StoreListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreListFragment> {
        }
    }
}
