/*
 * Registers the way CartListFragment instances are injected. The abstract binding places the
 * subcomponent factory into a map keyed by CartListFragment's class. Injecting such a fragment
 * looks that key up and builds a fragment-scoped subcomponent that installs NewCartModule. The
 * private constructor prevents instances.
 */
package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.newcart.ui.items.CartListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CartActivityFragmentModule_ContributeCartItemTabFragment.CartListFragmentSubcomponent.class
)
public abstract class CartActivityFragmentModule_ContributeCartItemTabFragment {
  private CartActivityFragmentModule_ContributeCartItemTabFragment() {
  }

  /**
   * The ClassKey must name the class that the subcomponent injects, or the map lookup would yield
   * a factory for the wrong fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(CartListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CartListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = NewCartModule.class
  )
  public interface CartListFragmentSubcomponent extends AndroidInjector<CartListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CartListFragment> {
    }
  }
}
