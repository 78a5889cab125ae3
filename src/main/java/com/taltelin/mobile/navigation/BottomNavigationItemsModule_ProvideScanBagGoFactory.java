/*
 * Supplies the bottom-navigation ProtoItem from the module's provideScanBagGo method. Each get()
 * call resolves an SbgVisibilityPolicy from its provider and passes it to that method on the
 * module instance held since construction.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationItemsModule_ProvideScanBagGoFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  private final Provider<SbgVisibilityPolicy> visibilityPolicyProvider;

  public BottomNavigationItemsModule_ProvideScanBagGoFactory(BottomNavigationItemsModule module,
      Provider<SbgVisibilityPolicy> visibilityPolicyProvider) {
    this.module = module;
    this.visibilityPolicyProvider = visibilityPolicyProvider;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    return provideScanBagGo(module, visibilityPolicyProvider.get());
  }

  public static BottomNavigationItemsModule_ProvideScanBagGoFactory create(
      BottomNavigationItemsModule module,
      Provider<SbgVisibilityPolicy> visibilityPolicyProvider) {
    return new BottomNavigationItemsModule_ProvideScanBagGoFactory(module, visibilityPolicyProvider);
  }

  public static BottomNavigation.ProtoItem provideScanBagGo(BottomNavigationItemsModule instance,
      SbgVisibilityPolicy visibilityPolicy) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // passed on, so the item is never null. The policy value is fetched fresh on each call rather
    // than kept.
    return Preconditions.checkNotNullFromProvides(instance.provideScanBagGo(visibilityPolicy));
  }
}
