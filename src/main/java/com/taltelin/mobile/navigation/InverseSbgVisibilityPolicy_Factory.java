/*
 * Builds InverseSbgVisibilityPolicy objects around an InStoreSwitcher obtained from a provider.
 * The provider is stored unread at construction. get() fetches a switcher and hands it to
 * newInstance, which calls the policy constructor.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.instore.utils.InStoreSwitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverseSbgVisibilityPolicy_Factory implements Factory<InverseSbgVisibilityPolicy> {
  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  public InverseSbgVisibilityPolicy_Factory(Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
  }

  @Override
  public InverseSbgVisibilityPolicy get() {
    // Every call produces a separate policy instance, even when the provider returns the same
    // switcher.
    return newInstance(inStoreSwitcherProvider.get());
  }

  public static InverseSbgVisibilityPolicy_Factory create(
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    return new InverseSbgVisibilityPolicy_Factory(inStoreSwitcherProvider);
  }

  public static InverseSbgVisibilityPolicy newInstance(InStoreSwitcher inStoreSwitcher) {
    return new InverseSbgVisibilityPolicy(inStoreSwitcher);
  }
}
