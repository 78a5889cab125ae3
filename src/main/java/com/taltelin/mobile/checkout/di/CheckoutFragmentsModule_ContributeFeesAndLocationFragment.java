/*
 * Hooks FeesAndLocationFragment into dagger.android injection. The @Binds method adds this
 * subcomponent's factory to the class-keyed map of injector factories. Injecting the fragment
 * finds that entry, creates the subcomponent with the fragment instance and injects its fields.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.schedule.feesandlocation.FeesAndLocationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CheckoutFragmentsModule_ContributeFeesAndLocationFragment.FeesAndLocationFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeFeesAndLocationFragment {
  private CheckoutFragmentsModule_ContributeFeesAndLocationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeesAndLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeesAndLocationFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScope are held once per subcomponent, and a new subcomponent is made
   * for each fragment injected.
   */
  @FragmentScope
  @Subcomponent
  public interface FeesAndLocationFragmentSubcomponent extends AndroidInjector<FeesAndLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeesAndLocationFragment> {}
  }
}
