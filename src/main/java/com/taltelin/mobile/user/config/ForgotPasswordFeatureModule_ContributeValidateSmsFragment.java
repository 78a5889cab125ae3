/*
 * Provides Dagger wiring for ValidateSmsFragment. It uses a fragment-scoped subcomponent built
 * from UserServiceModule and ForgotPasswordModule, whose factory is bound into the class-keyed
 * injector-factory map.
 */
package com.taltelin.mobile.user.config;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;
import com.taltelin.mobile.user.ui.ValidateSmsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        ForgotPasswordFeatureModule_ContributeValidateSmsFragment.ValidateSmsFragmentSubcomponent.class)
public abstract class ForgotPasswordFeatureModule_ContributeValidateSmsFragment {

  private ForgotPasswordFeatureModule_ContributeValidateSmsFragment() {}

  /**
   * Binds aliases the subcomponent's Factory as an AndroidInjector.Factory map entry, so no
   * factory object has to be written by hand.
   */
  @Binds
  @IntoMap
  @ClassKey(ValidateSmsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ValidateSmsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      UserServiceModule.class,
      ForgotPasswordModule.class
  })
  public interface ValidateSmsFragmentSubcomponent extends
      AndroidInjector<ValidateSmsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ValidateSmsFragment> {
    }
  }
}
