/*
 * Registers how SbgBagBottomSheetFragment is injected. A FragmentScope subcomponent is declared
 * with EnhancedScanBagGoModule as its only module. Its factory is bound into a class-keyed map,
 * and the dagger.android injector uses that map to find the factory for the fragment's runtime
 * class. It then creates one subcomponent for each injected fragment. The binding has effect only
 * in a component that includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgBagBottomSheetFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgBagBottomSheetFragment.SbgBagBottomSheetFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgBagBottomSheetFragment {
    /**
     * Private so the module cannot be instantiated, because Dagger reads only its declarations.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgBagBottomSheetFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgBagBottomSheetFragmentSubcomponent extends
            AndroidInjector<SbgBagBottomSheetFragment> {

        // Dagger generates the implementation. Its create method receives the fragment and returns
        // the subcomponent that injects it.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgBagBottomSheetFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link SbgBagBottomSheetFragment}.
     *
     * @param builder {@link SbgBagBottomSheetFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgBagBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgBagBottomSheetFragmentSubcomponent.Factory builder);

}
