/*
 * Registers how SbgPaymentPathBottomSheetFragment is injected. The subcomponent declared here uses
 * FragmentScope and draws its bindings from EnhancedScanBagGoModule. Its factory is added to a map
 * keyed by the fragment class. The dagger.android injector looks the factory up by the fragment's
 * runtime class and creates a separate subcomponent for each injected fragment. The map entry
 * exists only if a parent component includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgPaymentPathBottomSheetFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgPaymentPathBottomSheetFragment.SbgPaymentPathBottomSheetFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgPaymentPathBottomSheetFragment {
    /**
     * Private to prevent instantiation, because Dagger needs only the declarations.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgPaymentPathBottomSheetFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgPaymentPathBottomSheetFragmentSubcomponent extends
            AndroidInjector<SbgPaymentPathBottomSheetFragment> {

        // Dagger generates the implementation. Its create method accepts the fragment and returns
        // the subcomponent that performs its injection.
        @Subcomponent.Factory
        public interface Factory extends
                AndroidInjector.Factory<SbgPaymentPathBottomSheetFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link
     * SbgPaymentPathBottomSheetFragment}.
     *
     * @param builder {@link SbgPaymentPathBottomSheetFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgPaymentPathBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgPaymentPathBottomSheetFragmentSubcomponent.Factory builder);

}
