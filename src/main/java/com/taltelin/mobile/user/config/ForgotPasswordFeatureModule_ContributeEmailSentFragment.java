/*
 * Lets Dagger inject ForgotPasswordEmailSentFragment. It declares a fragment-scoped subcomponent
 * over UserServiceModule and ForgotPasswordModule and binds its factory into the class-keyed map
 * of AndroidInjector factories. Because the subcomponent extends AndroidInjector, its only job is
 * to fill the fragment's injected members.
 */
package com.taltelin.mobile.user.config;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;
import com.taltelin.mobile.user.ui.ForgotPasswordEmailSentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        ForgotPasswordFeatureModule_ContributeEmailSentFragment.ForgotPasswordEmailSentFragmentSubcomponent.class)
public abstract class ForgotPasswordFeatureModule_ContributeEmailSentFragment {

  private ForgotPasswordFeatureModule_ContributeEmailSentFragment() {}

  /**
   * The key must match the fragment's class. A second binding with the same ClassKey in this map
   * would be a duplicate key and fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordEmailSentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordEmailSentFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      UserServiceModule.class,
      ForgotPasswordModule.class
  })
  public interface ForgotPasswordEmailSentFragmentSubcomponent extends
      AndroidInjector<ForgotPasswordEmailSentFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordEmailSentFragment> {
    }
  }
}
