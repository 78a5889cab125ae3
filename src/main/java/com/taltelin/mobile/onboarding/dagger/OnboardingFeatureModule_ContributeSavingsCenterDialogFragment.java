/*
 * Registers, for Dagger's Android injection, a fragment-scoped subcomponent that injects
 * SavingsCenterOnBoardingFragment. It binds that subcomponent's factory into a map keyed by the
 * fragment class, so a dispatching injector can find the factory from the fragment's class at
 * runtime.
 */
package com.taltelin.mobile.onboarding.dagger;

import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnBoardingFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = OnboardingFeatureModule_ContributeSavingsCenterDialogFragment.SavingsCenterOnBoardingFragmentSubcomponent.class
)
public abstract class OnboardingFeatureModule_ContributeSavingsCenterDialogFragment {
  /**
   * The constructor is private and the class abstract, so the module is never instantiated; its
   * bindings are declarations only.
   */
  private OnboardingFeatureModule_ContributeSavingsCenterDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SavingsCenterOnBoardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SavingsCenterOnBoardingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SavingsCenterOnBoardingFragmentSubcomponent extends AndroidInjector<SavingsCenterOnBoardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavingsCenterOnBoardingFragment> {
    }
  }
}
