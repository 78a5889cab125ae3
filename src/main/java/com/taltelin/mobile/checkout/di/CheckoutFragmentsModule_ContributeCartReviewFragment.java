/*
 * Registers CartReviewFragment with dagger.android. The binding puts this module's subcomponent
 * factory into the map of injector factories keyed by fragment class. Injecting a
 * CartReviewFragment then looks up that factory, builds a FragmentScope subcomponent and fills the
 * fragment's injected members.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CheckoutFragmentsModule_ContributeCartReviewFragment.CartReviewFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeCartReviewFragment {
  private CheckoutFragmentsModule_ContributeCartReviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CartReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CartReviewFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CartReviewFragmentSubcomponent extends AndroidInjector<CartReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartReviewFragment> {}
  }
}
