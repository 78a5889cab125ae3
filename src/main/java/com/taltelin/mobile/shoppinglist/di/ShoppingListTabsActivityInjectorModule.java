/*
 * Registers the shopping list activity's injector factory in dagger-android's class-keyed map.
 * Injecting a ShoppingListTabsActivity then finds this subcomponent factory by the activity's
 * class and builds the subcomponent that injects it.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The shopping list screen's injector, in the shape of dagger-android's generated modules.
 */
@Module(subcomponents = ShoppingListTabsActivityInjectorModule.ShoppingListTabsActivitySubcomponent.class)
public abstract class ShoppingListTabsActivityInjectorModule {
  /**
   * The module is never instantiated; only its abstract bindings are used.
   */
  private ShoppingListTabsActivityInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListTabsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListTabsActivitySubcomponent.Factory factory);

  /**
   * Needs no modules of its own, so it injects from what its parent component provides.
   */
  @Subcomponent
  public interface ShoppingListTabsActivitySubcomponent extends AndroidInjector<ShoppingListTabsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListTabsActivity> {}
  }
}
