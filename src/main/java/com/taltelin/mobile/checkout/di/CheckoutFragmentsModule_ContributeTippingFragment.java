/*
 * Registers TippingBottomSheetFragment for dagger.android injection. The subcomponent factory is
 * placed in the injector-factory map under that fragment's class. When it is injected, a
 * FragmentScope subcomponent is made for the fragment and its members are filled.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.tipping.TippingBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CheckoutFragmentsModule_ContributeTippingFragment.TippingBottomSheetFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeTippingFragment {
  private CheckoutFragmentsModule_ContributeTippingFragment() {}

  /**
   * The key is TippingBottomSheetFragment.class, so only that exact class is found here; the map
   * is looked up by the fragment's own class.
   */
  @Binds
  @IntoMap
  @ClassKey(TippingBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TippingBottomSheetFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface TippingBottomSheetFragmentSubcomponent extends AndroidInjector<TippingBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TippingBottomSheetFragment> {}
  }
}
