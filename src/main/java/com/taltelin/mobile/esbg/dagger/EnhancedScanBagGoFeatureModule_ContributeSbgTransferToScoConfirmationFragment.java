/*
 * Registers SbgTransferToScoConfirmationFragment in dagger.android's class-keyed map of injector
 * factories. The binding maps the fragment's class to the Factory of a subcomponent that carries
 * FragmentScope and installs EnhancedScanBagGoModule, and that subcomponent injects the fragment.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationFragment.SbgTransferToScoConfirmationFragmentSubcomponent.class
)
public abstract class EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationFragment {
  private EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SbgTransferToScoConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SbgTransferToScoConfirmationFragmentSubcomponent.Factory builder);

  /**
   * dagger.android builds a new subcomponent for each injected fragment, so bindings scoped with
   * FragmentScope are shared only within that one fragment's injection.
   */
  @Subcomponent(
    modules = EnhancedScanBagGoModule.class
  )
  @FragmentScope
  public interface SbgTransferToScoConfirmationFragmentSubcomponent extends AndroidInjector<SbgTransferToScoConfirmationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SbgTransferToScoConfirmationFragment> {
    }
  }
}
