/*
 * Registers how CustomerServiceActivity is injected. An activity-scoped subcomponent, built with
 * the customer service modules, has its factory put into the app's map of injector factories under
 * the activity class. When the activity asks to be injected, that factory creates a subcomponent,
 * which then fills the activity's injected fields.
 */
package com.taltelin.mobile.customerfeedback.di;

import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the activity-level injector for CustomerServiceActivity.
 */
@Module(
  subcomponents = CustomerServiceFeatureModule_ContributeCustomerServiceActivity.CustomerServiceActivitySubcomponent.class
)
public abstract class CustomerServiceFeatureModule_ContributeCustomerServiceActivity {
  /**
   * Never instantiated, because the module is read only for its abstract binding and its
   * subcomponent.
   */
  private CustomerServiceFeatureModule_ContributeCustomerServiceActivity() {}

  /**
   * Binds the subcomponent's factory into the multibound map under the activity's class, which is
   * the key dagger.android looks up when the activity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomerServiceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomerServiceActivitySubcomponent.Factory builder);

  /**
   * Its subcomponent binds CustomerServiceViewModel, which the store locator fragment shares.
   */
  @ActivityScope
  @Subcomponent(modules = {
      CustomerServiceModule.class,
      CustomerServiceViewModelModule.class
  })
  public interface CustomerServiceActivitySubcomponent extends AndroidInjector<CustomerServiceActivity> {
    // Dagger implements this factory. Its create takes the activity, builds a new subcomponent
    // with that instance bound, and the result injects it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerServiceActivity> {
    }
  }
}
