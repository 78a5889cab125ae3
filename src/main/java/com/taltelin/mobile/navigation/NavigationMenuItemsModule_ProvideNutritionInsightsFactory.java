/*
 * Builds one drawer item. get() forwards the stored module to provideNutritionInsights, which runs
 * the module's no-argument method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the NutritionInsights entry of the navigation drawer, from module.provideNutritionInsights.
 */
public final class NavigationMenuItemsModule_ProvideNutritionInsightsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideNutritionInsightsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Each get() reaches the module again, because this factory stores nothing beyond the module
   * reference.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideNutritionInsights(module);
  }

  public static NavigationMenuItemsModule_ProvideNutritionInsightsFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideNutritionInsightsFactory(module);
  }

  /**
   * Throws a NullPointerException if the module gives back null.
   */
  public static NavigationMenu.ProtoItem provideNutritionInsights(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNutritionInsights());
  }
}
