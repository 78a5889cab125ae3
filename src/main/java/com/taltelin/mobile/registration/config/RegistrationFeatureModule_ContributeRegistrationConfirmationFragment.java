/*
 * Registers a dagger.android injector for RegistrationConfirmationFragment. The bound method
 * places the subcomponent's Factory into a multibound map keyed by the fragment's class, and a
 * DispatchingAndroidInjector looks that entry up to inject a fragment of that class. Each
 * injection builds a FragmentScope subcomponent assembled from the seven listed modules.
 */
package com.taltelin.mobile.registration.config;

import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.loyalty.config.LoyaltyServiceModule;
import com.taltelin.mobile.preferredstore.PreferredStoreApiModule;
import com.taltelin.mobile.registration.ui.RegistrationConfirmationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = RegistrationFeatureModule_ContributeRegistrationConfirmationFragment.RegistrationConfirmationFragmentSubcomponent.class)
public abstract class RegistrationFeatureModule_ContributeRegistrationConfirmationFragment {
  /**
   * The private constructor blocks instantiation, since the class only serves as a module
   * declaration read by Dagger.
   */
  private RegistrationFeatureModule_ContributeRegistrationConfirmationFragment() {
  }

  /**
   * The class key must match the fragment type exactly, because lookup uses the fragment's runtime
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegistrationConfirmationFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
      LoyaltyServiceModule.class,
      AccountsServiceModule.class,
      UserServiceModule.class,
      RegistrationViewModelModule.class,
      PreferredStoreApiModule.class,
      StoreSelectionModule.class,
      CustomerProfileModule.class
  })
  @FragmentScope
  public interface RegistrationConfirmationFragmentSubcomponent extends
      AndroidInjector<RegistrationConfirmationFragment> {
    // Declares no methods of its own. It inherits create(instance) from AndroidInjector.Factory,
    // which Dagger implements to build the subcomponent for one fragment.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationConfirmationFragment> {}
  }
}
