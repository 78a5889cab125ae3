/*
 * Supplies the coupons bottom-navigation ProtoItem by calling provideCoupons on the module
 * instance held since construction, once for each get() call.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomNavigationItemsModule_ProvideCouponsFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  public BottomNavigationItemsModule_ProvideCouponsFactory(BottomNavigationItemsModule module) {
    this.module = module;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    return provideCoupons(module);
  }

  public static BottomNavigationItemsModule_ProvideCouponsFactory create(
      BottomNavigationItemsModule module) {
    return new BottomNavigationItemsModule_ProvideCouponsFactory(module);
  }

  public static BottomNavigation.ProtoItem provideCoupons(BottomNavigationItemsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoupons());
  }
}
