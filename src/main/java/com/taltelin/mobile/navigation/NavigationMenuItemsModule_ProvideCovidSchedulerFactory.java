/*
 * Supplies the menu ProtoItem from NavigationMenuItemsModule.provideCovidScheduler to a Dagger
 * graph. Its only state is the module, which get() forwards to the static provideCovidScheduler.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideCovidSchedulerFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideCovidSchedulerFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideCovidScheduler(module);
  }

  public static NavigationMenuItemsModule_ProvideCovidSchedulerFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideCovidSchedulerFactory(module);
  }

  public static NavigationMenu.ProtoItem provideCovidScheduler(NavigationMenuItemsModule module) {
    // The module method runs on every call with no memoisation, and a null it returns is turned
    // into NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCovidScheduler());
  }
}
