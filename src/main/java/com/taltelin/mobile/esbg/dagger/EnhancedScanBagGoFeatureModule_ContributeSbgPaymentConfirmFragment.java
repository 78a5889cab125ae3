/*
 * Registers how SbgPaymentConfirmFragment is injected. A FragmentScope subcomponent that uses
 * EnhancedScanBagGoModule performs the injection. Its factory is bound into a map keyed by the
 * fragment class, so the dagger.android injector finds the factory from the fragment's runtime
 * class and builds one subcomponent per injection. The entry appears only once a parent component
 * includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgPaymentConfirmFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgPaymentConfirmFragment.SbgPaymentConfirmFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgPaymentConfirmFragment {
    /**
     * The module is never instantiated, because Dagger reads only its abstract members.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgPaymentConfirmFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgPaymentConfirmFragmentSubcomponent extends
            AndroidInjector<SbgPaymentConfirmFragment> {

        // Dagger implements this factory. Its create method takes the fragment to inject and
        // returns a new subcomponent.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgPaymentConfirmFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link SbgPaymentConfirmFragment}.
     *
     * @param builder {@link SbgPaymentConfirmFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgPaymentConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgPaymentConfirmFragmentSubcomponent.Factory builder);

}
