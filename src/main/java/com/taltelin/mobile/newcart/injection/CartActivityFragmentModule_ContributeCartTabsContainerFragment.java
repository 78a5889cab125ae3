/*
 * Wires injection for CartTabsContainerFragment. The bound subcomponent factory goes into the
 * class-keyed injector map under that fragment's class. Each injection then creates a
 * fragment-scoped subcomponent with NewCartModule, whose bindings can be resolved for the
 * fragment's fields.
 */
package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.newcart.ui.tabs.CartTabsContainerFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CartActivityFragmentModule_ContributeCartTabsContainerFragment.CartTabsContainerFragmentSubcomponent.class
)
public abstract class CartActivityFragmentModule_ContributeCartTabsContainerFragment {
  private CartActivityFragmentModule_ContributeCartTabsContainerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CartTabsContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CartTabsContainerFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked with FragmentScope live as long as this subcomponent, and one subcomponent is
   * created for each injected fragment instance.
   */
  @FragmentScope
  @Subcomponent(
      modules = NewCartModule.class
  )
  public interface CartTabsContainerFragmentSubcomponent extends AndroidInjector<CartTabsContainerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CartTabsContainerFragment> {
    }
  }
}
