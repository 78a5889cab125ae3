/*
 * Registers the onboarding activity with Dagger's Android injection. bindAndroidInjectorFactory
 * puts the subcomponent's Factory into a multibound map keyed by the activity class, where a
 * dispatching injector looks it up when such an activity asks to be injected. The subcomponent
 * gets its bindings from the module named in its annotation.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens;

import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WalgreensFeatureModule_ContributeWalgreensOnboardingActivity.WalgreensOnboardingActivitySubcomponent.class
)
public abstract class WalgreensFeatureModule_ContributeWalgreensOnboardingActivity {
  /**
   * The private constructor prevents instances, because the class only carries annotations for
   * Dagger.
   */
  private WalgreensFeatureModule_ContributeWalgreensOnboardingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WalgreensOnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WalgreensOnboardingActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = WalgreensModule.class
  )
  public interface WalgreensOnboardingActivitySubcomponent extends AndroidInjector<WalgreensOnboardingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalgreensOnboardingActivity> {}
  }
}
