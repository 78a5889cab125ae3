/*
 * Registers how SbgProductBottomSheetFragment is injected. A FragmentScope subcomponent is
 * declared, drawing its bindings from EnhancedScanBagGoModule. Its factory is bound into a map
 * keyed by the fragment class. The dagger.android injector uses that key to pick the factory for
 * the fragment's runtime class and creates a subcomponent per injection. A parent component must
 * include this module for the entry to exist.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgProductBottomSheetFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgProductBottomSheetFragment.SbgProductBottomSheetFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgProductBottomSheetFragment {
    /**
     * Private so the module is never instantiated, because Dagger needs only its declarations.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgProductBottomSheetFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgProductBottomSheetFragmentSubcomponent extends
            AndroidInjector<SbgProductBottomSheetFragment> {

        // Dagger implements this factory. Its create method takes the fragment to inject and
        // returns the subcomponent used for it.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgProductBottomSheetFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link SbgProductBottomSheetFragment}.
     *
     * @param builder {@link SbgProductBottomSheetFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgProductBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgProductBottomSheetFragmentSubcomponent.Factory builder);

}
