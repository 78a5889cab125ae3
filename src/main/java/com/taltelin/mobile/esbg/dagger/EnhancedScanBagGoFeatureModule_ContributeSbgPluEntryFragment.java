/*
 * Registers how SbgPluEntryDialogFragment is injected, even though the class name says
 * PluEntryFragment. A FragmentScope subcomponent built on EnhancedScanBagGoModule injects it. Its
 * factory is bound into a class-keyed map, so the dagger.android injector can find it from the
 * dialog fragment's runtime class and create a subcomponent per injection. The binding works only
 * when a parent component includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgPluEntryDialogFragment}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgPluEntryFragment.SbgPluEntryDialogFragmentSubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgPluEntryFragment {
    /**
     * Prevents instantiation, because only the abstract declarations are read by Dagger.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgPluEntryFragment() {
    }

    /**
     * Subcomponent specification definition.
     */
    @FragmentScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgPluEntryDialogFragmentSubcomponent
            extends AndroidInjector<SbgPluEntryDialogFragment> {

        // Dagger implements this factory. Its create method takes the dialog fragment and returns
        // a new subcomponent for it.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgPluEntryDialogFragment> {
        }
    }

    /**
     * Fragment {@link AndroidInjector.Factory} definition for {@link SbgPluEntryDialogFragment}.
     *
     * @param builder {@link SbgPluEntryDialogFragmentSubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgPluEntryDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgPluEntryDialogFragmentSubcomponent.Factory builder);

}
