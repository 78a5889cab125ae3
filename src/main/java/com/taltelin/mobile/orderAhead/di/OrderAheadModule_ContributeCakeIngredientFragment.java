/*
 * Registers a FragmentScope subcomponent that injects OrderAheadCakeIngredientFragment. The
 * Subcomponent annotation lists no modules, so every dependency the fragment needs must come from
 * the parent graph or from constructor-injected types. The abstract binding adds the
 * subcomponent's Factory to a map keyed by the fragment class, where dagger.android finds it at
 * injection time.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadCakeIngredientFragmentSubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadModule_ContributeCakeIngredientFragment.OrderAheadCakeIngredientFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeCakeIngredientFragment {
  private OrderAheadModule_ContributeCakeIngredientFragment() {
    // no instances
  }

  /**
   * Provides the sub-component for hooking into the android side.
   *
   */
  @FragmentScope
  @Subcomponent
  public interface OrderAheadCakeIngredientFragmentSubcomponent extends AndroidInjector
      <OrderAheadCakeIngredientFragment> {
    @Subcomponent.Factory
    /**
     * Fulfills that interface for the factory.
     *
     */
    interface Factory extends AndroidInjector.Factory<OrderAheadCakeIngredientFragment> {
    }
  }

  /**
   * Binds the Factory into the multibound injector map under
   * OrderAheadCakeIngredientFragment.class. Two bindings with the same key in one component would
   * make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderAheadCakeIngredientFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderAheadCakeIngredientFragmentSubcomponent.Factory factory);
}
