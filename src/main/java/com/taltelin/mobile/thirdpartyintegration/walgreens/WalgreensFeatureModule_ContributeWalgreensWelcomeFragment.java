/*
 * Registers the welcome fragment with Dagger's Android injection. bindAndroidInjectorFactory adds
 * the subcomponent's Factory to a multibound map keyed by the fragment class, so a dispatching
 * injector can find the right subcomponent for that fragment. The subcomponent draws its bindings
 * from the module listed in its annotation.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens;

import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensWelcomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WalgreensFeatureModule_ContributeWalgreensWelcomeFragment.WalgreensWelcomeFragmentSubcomponent.class
)
public abstract class WalgreensFeatureModule_ContributeWalgreensWelcomeFragment {
  /**
   * The private constructor prevents instances, because the class exists only to carry Dagger
   * annotations.
   */
  private WalgreensFeatureModule_ContributeWalgreensWelcomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WalgreensWelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WalgreensWelcomeFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = WalgreensModule.class
  )
  public interface WalgreensWelcomeFragmentSubcomponent extends AndroidInjector<WalgreensWelcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalgreensWelcomeFragment> {}
  }
}
