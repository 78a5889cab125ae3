/*
 * Registers the Dagger injector for ForgotPasswordActivity. It declares an activity-scoped
 * subcomponent whose modules are UserServiceModule, ForgotPasswordModule and
 * AccountsServiceModule. It binds that subcomponent's factory into the map keyed by the activity
 * class, where dagger.android finds it when the activity asks for injection.
 */
package com.taltelin.mobile.user.config;

import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.user.di.UserServiceModule;
import com.taltelin.mobile.user.ui.ForgotPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        ForgotPasswordFeatureModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent.class)
public abstract class ForgotPasswordFeatureModule_ContributeForgotPasswordActivity {

  private ForgotPasswordFeatureModule_ContributeForgotPasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordActivitySubcomponent.Factory builder);

  /**
   * Unlike the fragment modules in this package, this subcomponent uses ActivityScope, so its
   * scoped bindings live as long as the activity's subcomponent instance.
   */
  @ActivityScope
  @Subcomponent(modules = {
      UserServiceModule.class,
      ForgotPasswordModule.class,
      AccountsServiceModule.class
  })
  public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {
    }
  }
}
