/*
 * Declares the Dagger wiring for EnterEmailAccountRecoveryFragment. It defines a fragment-scoped
 * subcomponent that uses UserServiceModule and ForgotPasswordModule. It also adds a binding that
 * places the subcomponent's factory into the injector-factory map keyed by the fragment class.
 */
package com.taltelin.mobile.user.config;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;
import com.taltelin.mobile.user.ui.EnterEmailAccountRecoveryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        ForgotPasswordFeatureModule_ContributeEnterEmailAccountRecoveryFragment.EnterEmailAccountRecoveryFragmentSubcomponent.class)
public abstract class ForgotPasswordFeatureModule_ContributeEnterEmailAccountRecoveryFragment {

  private ForgotPasswordFeatureModule_ContributeEnterEmailAccountRecoveryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnterEmailAccountRecoveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnterEmailAccountRecoveryFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      UserServiceModule.class,
      ForgotPasswordModule.class
  })
  public interface EnterEmailAccountRecoveryFragmentSubcomponent extends
      AndroidInjector<EnterEmailAccountRecoveryFragment> {

    // The nested Factory adds no methods of its own. AndroidInjector.Factory already supplies
    // create(instance), which builds the subcomponent for one fragment instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnterEmailAccountRecoveryFragment> {
    }
  }
}
