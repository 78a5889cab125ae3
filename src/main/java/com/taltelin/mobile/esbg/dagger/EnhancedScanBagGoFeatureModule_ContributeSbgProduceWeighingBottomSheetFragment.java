/*
 * Registers how SbgProduceWeighingBottomSheetFragment is injected. A subcomponent is declared
 * under FragmentScope with EnhancedScanBagGoModule as its sole module. Its factory is placed in a
 * map keyed by the fragment class, and the dagger.android injector selects the factory from that
 * map by the fragment's runtime class. It then builds one subcomponent for each injected fragment.
 * The entry appears only if a parent component includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgProduceWeighingBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link
 * SbgProduceWeighingBottomSheetFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgProduceWeighingBottomSheetFragment.SbgProduceWeighingBottomSheetFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgProduceWeighingBottomSheetFragment {
    /**
     * Keeps the module from being instantiated, because Dagger reads only its abstract
     * declarations.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgProduceWeighingBottomSheetFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgProduceWeighingBottomSheetFragmentSubcomponent extends
            AndroidInjector<SbgProduceWeighingBottomSheetFragment> {

        // Dagger supplies the implementation. Its create method receives the fragment and returns
        // a fresh subcomponent that injects it.
        @Subcomponent.Factory
        public interface Factory extends
                AndroidInjector.Factory<SbgProduceWeighingBottomSheetFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link
     * SbgProduceWeighingBottomSheetFragment}.
     *
     * @param builder {@link SbgProduceWeighingBottomSheetFragmentSubcomponent} factory
     * implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgProduceWeighingBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgProduceWeighingBottomSheetFragmentSubcomponent.Factory builder);

}
