/*
 * Lets dagger-android inject BottomSheetFragment by binding a fragment-scoped subcomponent factory
 * into the map keyed by the fragment class. The subcomponent installs StoreFinderViewModelModule,
 * the same module the activity subcomponent uses, so the fragment gets view-model bindings of its
 * own.
 */
package com.taltelin.mobile.storefinder.di;

import com.taltelin.mobile.storefinder.view.bottomsheet.BottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A module which contributes the injector for the bottom sheet fragment
 */
@Module(subcomponents =
    StoreFinderActivityModule_ContributesBottomSheetFragment.BottomSheetFragmentSubcomponent.class)
public abstract class StoreFinderActivityModule_ContributesBottomSheetFragment {
    private StoreFinderActivityModule_ContributesBottomSheetFragment() {}

    /**
     * The ClassKey must match the fragment's runtime class, since the map is looked up by that
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(BottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BottomSheetFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = StoreFinderViewModelModule.class)
    public interface BottomSheetFragmentSubcomponent
            extends AndroidInjector<BottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BottomSheetFragment> {
        }
    }

}
