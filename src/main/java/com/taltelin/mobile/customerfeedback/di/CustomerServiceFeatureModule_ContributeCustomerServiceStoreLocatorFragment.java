/*
 * Registers CustomerServiceStoreLocatorFragment with dagger.android. The @IntoMap binding places
 * this subcomponent's factory in the injector map under the fragment's class. When the fragment
 * requests injection, the dispatching injector finds that entry, builds a subcomponent from
 * CustomerServiceModule and CustomerServiceViewModelModule, and injects the fragment.
 */
package com.taltelin.mobile.customerfeedback.di;

import com.taltelin.mobile.customerfeedback.view.CustomerServiceStoreLocatorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CustomerServiceFeatureModule_ContributeCustomerServiceStoreLocatorFragment.CustomerServiceStoreLocatorFragmentSubcomponent.class
)
public abstract class CustomerServiceFeatureModule_ContributeCustomerServiceStoreLocatorFragment {
  /**
   * Private constructor because the class serves only as a module declaration and is never
   * instantiated.
   */
  private CustomerServiceFeatureModule_ContributeCustomerServiceStoreLocatorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CustomerServiceStoreLocatorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomerServiceStoreLocatorFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          CustomerServiceModule.class,
          CustomerServiceViewModelModule.class
      }
  )
  public interface CustomerServiceStoreLocatorFragmentSubcomponent extends AndroidInjector<CustomerServiceStoreLocatorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomerServiceStoreLocatorFragment> {
    }
  }
}
