/*
 * Supplies the FAQs menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. get()
 * forwards the stored module to the static provideFAQs.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideFAQsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideFAQsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideFAQs(module);
  }

  public static NavigationMenuItemsModule_ProvideFAQsFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideFAQsFactory(module);
  }

  public static NavigationMenu.ProtoItem provideFAQs(NavigationMenuItemsModule module) {
    // The module is queried afresh on each call, and a null answer results in
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFAQs());
  }
}
