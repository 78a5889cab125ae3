/*
 * Wires Dagger injection for CreateNewPasswordFragment. It declares a fragment-scoped subcomponent
 * whose graph combines UserServiceModule, ForgotPasswordModule and AccountsServiceModule. It then
 * binds the subcomponent's factory into the multibound injector-factory map under the fragment's
 * class. When the fragment is injected, dagger.android picks that factory by class to build the
 * subcomponent.
 */
package com.taltelin.mobile.user.config;

import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;
import com.taltelin.mobile.user.ui.CreateNewPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        ForgotPasswordFeatureModule_ContributeCreateNewPasswordFragment.CreateNewPasswordFragmentSubcomponent.class)
public abstract class ForgotPasswordFeatureModule_ContributeCreateNewPasswordFragment {

  private ForgotPasswordFeatureModule_ContributeCreateNewPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreateNewPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateNewPasswordFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope means bindings marked with that scope are shared within one subcomponent
   * instance, which is created per injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = {
      UserServiceModule.class,
      ForgotPasswordModule.class,
      AccountsServiceModule.class
  })
  public interface CreateNewPasswordFragmentSubcomponent extends
      AndroidInjector<CreateNewPasswordFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateNewPasswordFragment> {
    }
  }
}
