/*
 * Supplies AuthenticatedVisibilityPolicy instances, each built around the
 * TaltelinUserManagerComponent that the single provider returns at the moment get() is called.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedVisibilityPolicy_Factory implements Factory<AuthenticatedVisibilityPolicy> {
  private final Provider<TaltelinUserManagerComponent> userComponentProvider;

  public AuthenticatedVisibilityPolicy_Factory(
      Provider<TaltelinUserManagerComponent> userComponentProvider) {
    this.userComponentProvider = userComponentProvider;
  }

  @Override
  public AuthenticatedVisibilityPolicy get() {
    return newInstance(userComponentProvider.get());
  }

  public static AuthenticatedVisibilityPolicy_Factory create(
      Provider<TaltelinUserManagerComponent> userComponentProvider) {
    return new AuthenticatedVisibilityPolicy_Factory(userComponentProvider);
  }

  /**
   * Builds the policy directly from a user component already in hand, the same construction get()
   * performs after resolving its provider.
   */
  public static AuthenticatedVisibilityPolicy newInstance(
      TaltelinUserManagerComponent userComponent) {
    return new AuthenticatedVisibilityPolicy(userComponent);
  }
}
