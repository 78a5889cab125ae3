/*
 * Registers how SbgTermsAndConditionsFragment is injected. It declares a FragmentScope
 * subcomponent whose bindings come from EnhancedScanBagGoModule. The subcomponent's factory goes
 * into a map keyed by the fragment class. The dagger.android injector looks the factory up by
 * runtime class and creates a new subcomponent for each injected fragment. The map entry exists
 * only when a parent component includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgTermsAndConditionsFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgTermsAndConditionsFragment.SbgTermsAndConditionsFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgTermsAndConditionsFragment {
    /**
     * Prevents instantiation, because Dagger uses only the abstract declarations here.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgTermsAndConditionsFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgTermsAndConditionsFragmentSubcomponent extends
            AndroidInjector<SbgTermsAndConditionsFragment> {

        // Dagger generates the implementation. Its create method accepts the fragment and returns
        // a new subcomponent that injects it.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgTermsAndConditionsFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link SbgTermsAndConditionsFragment}.
     *
     * @param builder {@link SbgTermsAndConditionsFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgTermsAndConditionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgTermsAndConditionsFragmentSubcomponent.Factory builder);

}
