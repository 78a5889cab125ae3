/*
 * Supplies one drawer item. get() hands the stored module to provideReceiptSurvey, which calls the
 * module's no-argument method and null-checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the ReceiptSurvey entry of the navigation drawer, from module.provideReceiptSurvey.
 */
public final class NavigationMenuItemsModule_ProvideReceiptSurveyFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideReceiptSurveyFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * There are no inputs and no caching, so the module is asked on every call.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideReceiptSurvey(module);
  }

  public static NavigationMenuItemsModule_ProvideReceiptSurveyFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideReceiptSurveyFactory(module);
  }

  /**
   * A null from the module surfaces here as a NullPointerException rather than a null item.
   */
  public static NavigationMenu.ProtoItem provideReceiptSurvey(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideReceiptSurvey());
  }
}
