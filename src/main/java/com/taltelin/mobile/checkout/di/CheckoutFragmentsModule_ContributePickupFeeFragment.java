/*
 * Connects PickupFeeFragment to dagger.android. The abstract binding stores the subcomponent
 * factory in the map of injector factories under PickupFeeFragment.class. When the fragment is
 * injected, that factory builds a FragmentScope subcomponent which injects the fragment's members.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.schedule.pickupfee.PickupFeeFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CheckoutFragmentsModule_ContributePickupFeeFragment.PickupFeeFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributePickupFeeFragment {
  private CheckoutFragmentsModule_ContributePickupFeeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PickupFeeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickupFeeFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface PickupFeeFragmentSubcomponent extends AndroidInjector<PickupFeeFragment> {
    /**
     * dagger.android calls this factory with the fragment instance to create the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickupFeeFragment> {}
  }
}
