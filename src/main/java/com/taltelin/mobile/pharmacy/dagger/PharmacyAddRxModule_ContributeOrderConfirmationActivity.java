/*
 * Registers how OrderConfirmationActivity gets injected by declaring an ActivityScope subcomponent
 * for it. The subcomponent's factory goes into the AndroidInjector.Factory map under the
 * activity's class key.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.OrderConfirmationActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributeOrderConfirmationActivity.OrderConfirmationActivitySubcomponent.class)
public abstract class PharmacyAddRxModule_ContributeOrderConfirmationActivity {
  private PharmacyAddRxModule_ContributeOrderConfirmationActivity() {}

  /**
   * Only one binding per class key may enter the map, and a second one for
   * OrderConfirmationActivity would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderConfirmationActivitySubcomponent.Factory builder);

  /**
   * Has no modules of its own, so the activity's members must be satisfiable from parent component
   * bindings.
   */
  @ActivityScope
  @Subcomponent
  public interface OrderConfirmationActivitySubcomponent extends AndroidInjector<OrderConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderConfirmationActivity> {}
  }
}
