/*
 * Registers how SbgBagCheckoutFragment is injected. A FragmentScope subcomponent built from
 * EnhancedScanBagGoModule does the work. The subcomponent's factory goes into a map keyed by the
 * fragment class, and the dagger.android injector looks it up by runtime class to create a fresh
 * subcomponent per fragment. A parent component must include this module for the map entry to
 * exist.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgBagCheckoutFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgBagCheckoutFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgBagCheckoutFragment.SbgBagCheckoutFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgBagCheckoutFragment {
    /**
     * Blocks instantiation, because only the abstract declarations matter to Dagger.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgBagCheckoutFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgBagCheckoutFragmentSubcomponent extends
            AndroidInjector<SbgBagCheckoutFragment> {

        // Dagger implements this interface. Its create method takes the fragment instance and
        // returns the subcomponent that injects it.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgBagCheckoutFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link SbgBagCheckoutFragment}.
     *
     * @param builder {@link SbgBagCheckoutFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgBagCheckoutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgBagCheckoutFragmentSubcomponent.Factory builder);

}
