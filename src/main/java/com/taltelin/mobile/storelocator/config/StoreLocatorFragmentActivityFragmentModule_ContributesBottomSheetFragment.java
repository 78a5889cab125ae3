/*
 * Lets dispatching injection supply BottomSheetFragment's fields. The fragment's class keys a map
 * entry holding the factory for a fragment-scoped subcomponent with no modules. That subcomponent
 * runs BottomSheetFragment_MembersInjector, whose DispatchingAndroidInjector and
 * ViewModelProvider.Factory must come from ancestor components.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.storelocator.bottomSheet.BottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = StoreLocatorFragmentActivityFragmentModule_ContributesBottomSheetFragment.BottomSheetFragmentSubcomponent.class
)
public abstract class StoreLocatorFragmentActivityFragmentModule_ContributesBottomSheetFragment {
    /**
     * Abstract with a private constructor, so the class exists only to carry annotations.
     */
    private StoreLocatorFragmentActivityFragmentModule_ContributesBottomSheetFragment() {}

    /**
     * The ClassKey must name the exact runtime class passed for injection, or the lookup finds
     * nothing.
     */
    @Binds
    @IntoMap
    @ClassKey(BottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BottomSheetFragmentSubcomponent.Factory factory);

    /**
     * Each fragment instance gets its own subcomponent, so scoped objects are not shared between
     * bottom sheets.
     */
    @Subcomponent
    @FragmentScope
    public interface BottomSheetFragmentSubcomponent extends AndroidInjector<BottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BottomSheetFragment> {}
    }
}
