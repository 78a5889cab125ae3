/*
 * Registers how OrderConfirmationFragment gets injected. The module declares a FragmentScope
 * subcomponent and binds its factory into the injector map under the fragment's class key.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.OrderConfirmationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributeOrderConfirmationFragment.OrderConfirmationFragmentSubcomponent.class)
public abstract class PharmacyAddRxModule_ContributeOrderConfirmationFragment {
  private PharmacyAddRxModule_ContributeOrderConfirmationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrderConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderConfirmationFragmentSubcomponent.Factory builder);

  /**
   * Installs PharmacyModule in this subcomponent, so its bindings are available only while
   * injecting this fragment, and FragmentScope ones are kept per subcomponent instance.
   */
  @FragmentScope
  @Subcomponent(
      modules = PharmacyModule.class
  )
  public interface OrderConfirmationFragmentSubcomponent extends AndroidInjector<OrderConfirmationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderConfirmationFragment> {}
  }
}
