/*
 * Registers SbgTransferToScoOnBoardingDialogFragment in dagger.android's class-keyed map of
 * injector factories. The injector for the dialog fragment is a FragmentScope subcomponent that
 * installs EnhancedScanBagGoModule, and its Factory is the value bound under that class key.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoOnBoardingDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoOnBoardingDialogFragment.SbgTransferToScoOnBoardingDialogFragmentSubcomponent.class
)
public abstract class EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoOnBoardingDialogFragment {
  private EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoOnBoardingDialogFragment() {
  }

  /**
   * The key must be the exact runtime class of the dialog fragment, because the lookup uses the
   * instance's class and not its supertypes.
   */
  @Binds
  @IntoMap
  @ClassKey(SbgTransferToScoOnBoardingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SbgTransferToScoOnBoardingDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = EnhancedScanBagGoModule.class
  )
  @FragmentScope
  public interface SbgTransferToScoOnBoardingDialogFragmentSubcomponent extends AndroidInjector<SbgTransferToScoOnBoardingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SbgTransferToScoOnBoardingDialogFragment> {
    }
  }
}
