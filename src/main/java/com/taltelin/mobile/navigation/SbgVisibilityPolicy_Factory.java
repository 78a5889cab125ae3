/*
 * Produces SbgVisibilityPolicy objects, each wrapping the InStoreSwitcher that the stored provider
 * returns at the moment get() is called.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.instore.utils.InStoreSwitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgVisibilityPolicy_Factory implements Factory<SbgVisibilityPolicy> {
  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  public SbgVisibilityPolicy_Factory(Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
  }

  @Override
  public SbgVisibilityPolicy get() {
    // The switcher is resolved here rather than in the constructor, so the provider is not queried
    // until a policy is actually requested.
    return newInstance(inStoreSwitcherProvider.get());
  }

  public static SbgVisibilityPolicy_Factory create(
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    return new SbgVisibilityPolicy_Factory(inStoreSwitcherProvider);
  }

  public static SbgVisibilityPolicy newInstance(InStoreSwitcher inStoreSwitcher) {
    return new SbgVisibilityPolicy(inStoreSwitcher);
  }
}
