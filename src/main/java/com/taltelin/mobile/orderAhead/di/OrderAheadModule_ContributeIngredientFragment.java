/*
 * Declares a FragmentScope subcomponent that injects OrderAheadIngredientFragment, with no modules
 * of its own, so it relies on inherited bindings. Its Factory is bound into the map keyed by
 * fragment class, which dagger.android searches at injection time. This entry is separate from the
 * one for OrderAheadCakeIngredientFragment, so each fragment type gets its own subcomponent.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadIngredientFragmentSubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadModule_ContributeIngredientFragment.OrderAheadIngredientFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeIngredientFragment {
  private OrderAheadModule_ContributeIngredientFragment() {
    // no instances
  }

  /**
   * Provides the sub-component for hooking into the android side.
   *
   */
  @FragmentScope
  @Subcomponent
  public interface OrderAheadIngredientFragmentSubcomponent extends AndroidInjector
      <OrderAheadIngredientFragment> {
    @Subcomponent.Factory
    /**
     * Fulfills that interface for the factory.
     *
     */
    interface Factory extends AndroidInjector.Factory<OrderAheadIngredientFragment> {
    }
  }

  /**
   * The key is OrderAheadIngredientFragment.class. Only that exact class resolves here, and the
   * cake ingredient fragment uses its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderAheadIngredientFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderAheadIngredientFragmentSubcomponent.Factory factory);
}
