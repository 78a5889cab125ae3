/*
 * Builds the recipes drawer item. get() forwards the stored module to provideRecipes, which
 * invokes the module's no-argument method and rejects a null return.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Recipes entry of the navigation drawer, from module.provideRecipes.
 */
public final class NavigationMenuItemsModule_ProvideRecipesFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideRecipesFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again; nothing is cached.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideRecipes(module);
  }

  public static NavigationMenuItemsModule_ProvideRecipesFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideRecipesFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static NavigationMenu.ProtoItem provideRecipes(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRecipes());
  }
}
