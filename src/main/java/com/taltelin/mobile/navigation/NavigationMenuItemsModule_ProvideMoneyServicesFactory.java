/*
 * Produces one drawer item. get() forwards the stored module to provideMoneyServices, which calls
 * the module's no-argument method and rejects a null return.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the MoneyServices entry of the navigation drawer, from module.provideMoneyServices.
 */
public final class NavigationMenuItemsModule_ProvideMoneyServicesFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideMoneyServicesFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached between calls, so every call reaches the module.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideMoneyServices(module);
  }

  public static NavigationMenuItemsModule_ProvideMoneyServicesFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideMoneyServicesFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException at this point.
   */
  public static NavigationMenu.ProtoItem provideMoneyServices(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMoneyServices());
  }
}
