package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgCheckoutFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutFragment.SbgCheckoutFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutFragment {
    /**
     * Not instantiable; Dagger reads only the annotations.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgCheckoutFragmentSubcomponent extends
            AndroidInjector<SbgCheckoutFragment> {

        // Keyed by SbgCheckoutFragment.class; a second module binding the same key would make
        // Dagger reject the duplicate map entry.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgCheckoutFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link SbgCheckoutFragment}.
     *
     * @param builder {@link SbgCheckoutFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgCheckoutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgCheckoutFragmentSubcomponent.Factory builder);

}
