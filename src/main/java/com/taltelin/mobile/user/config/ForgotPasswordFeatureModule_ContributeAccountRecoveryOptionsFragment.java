/*
 * Registers how Dagger injects AccountRecoveryOptionsFragment. The module declares a
 * fragment-scoped subcomponent built from UserServiceModule and ForgotPasswordModule. It binds
 * that subcomponent's factory into a map keyed by the fragment class, and dagger.android looks up
 * that map entry to create the subcomponent and inject the fragment.
 */
package com.taltelin.mobile.user.config;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;
import com.taltelin.mobile.user.ui.AccountRecoveryOptionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        ForgotPasswordFeatureModule_ContributeAccountRecoveryOptionsFragment.AccountRecoveryOptionsFragmentSubcomponent.class)
public abstract class ForgotPasswordFeatureModule_ContributeAccountRecoveryOptionsFragment {

  /**
   * The private constructor keeps the class as a module declaration only, so it is never
   * instantiated.
   */
  private ForgotPasswordFeatureModule_ContributeAccountRecoveryOptionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountRecoveryOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountRecoveryOptionsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      UserServiceModule.class,
      ForgotPasswordModule.class
  })
  public interface AccountRecoveryOptionsFragmentSubcomponent extends
      AndroidInjector<AccountRecoveryOptionsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountRecoveryOptionsFragment> {
    }
  }
}
