/*
 * Wires injection for SwitchFulfillmentBottomSheetFragment. Its subcomponent factory is bound into
 * the class-keyed injector map, so injecting that fragment builds a fragment-scoped subcomponent
 * for it.
 */
package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.newcart.ui.switchfulfillment.SwitchFulfillmentBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CartActivityFragmentModule_ContributeSwitchFulfillmentBottomSheetFragment.SwitchFulfillmentBottomSheetFragmentSubcomponent.class
)
public abstract class CartActivityFragmentModule_ContributeSwitchFulfillmentBottomSheetFragment {
  private CartActivityFragmentModule_ContributeSwitchFulfillmentBottomSheetFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SwitchFulfillmentBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SwitchFulfillmentBottomSheetFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SwitchFulfillmentBottomSheetFragmentSubcomponent extends AndroidInjector<SwitchFulfillmentBottomSheetFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SwitchFulfillmentBottomSheetFragment> {
    }
  }
}
