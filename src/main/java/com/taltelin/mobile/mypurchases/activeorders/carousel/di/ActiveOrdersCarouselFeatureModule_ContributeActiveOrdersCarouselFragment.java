/*
 * Registers how Dagger Android injects an ActiveOrdersCarouselFragment. It declares a
 * fragment-scoped subcomponent that uses ActiveOrdersListModule and binds that subcomponent's
 * factory into a map keyed by the fragment class.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel.di;

import com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActiveOrdersCarouselFeatureModule_ContributeActiveOrdersCarouselFragment.ActiveOrdersCarouselFragmentSubcomponent.class
)
public abstract class ActiveOrdersCarouselFeatureModule_ContributeActiveOrdersCarouselFragment {
  /**
   * The constructor is private because the class only carries Dagger declarations and is never
   * instantiated.
   */
  private ActiveOrdersCarouselFeatureModule_ContributeActiveOrdersCarouselFragment() {}

  /**
   * A DispatchingAndroidInjector looks up this ClassKey entry to find the injector factory for
   * this fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(ActiveOrdersCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActiveOrdersCarouselFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = ActiveOrdersListModule.class
  )
  @FragmentScope
  public interface ActiveOrdersCarouselFragmentSubcomponent extends AndroidInjector<ActiveOrdersCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveOrdersCarouselFragment> {
    }
  }
}
