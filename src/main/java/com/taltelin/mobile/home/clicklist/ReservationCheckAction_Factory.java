/*
 * Supplies ReservationCheckAction objects by resolving a ClickListManager from its provider on
 * each get call and passing it to the action's constructor through newInstance; create builds the
 * factory from a provider, and newInstance skips the provider when a manager is already at hand.
 */
package com.taltelin.mobile.home.clicklist;

import com.taltelin.mobile.checkout.ClickListManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationCheckAction_Factory implements Factory<ReservationCheckAction> {
  private final Provider<ClickListManager> clickListManagerProvider;

  public ReservationCheckAction_Factory(Provider<ClickListManager> clickListManagerProvider) {
    this.clickListManagerProvider = clickListManagerProvider;
  }

  @Override
  public ReservationCheckAction get() {
    return newInstance(clickListManagerProvider.get());
  }

  public static ReservationCheckAction_Factory create(
      Provider<ClickListManager> clickListManagerProvider) {
    return new ReservationCheckAction_Factory(clickListManagerProvider);
  }

  public static ReservationCheckAction newInstance(ClickListManager clickListManager) {
    return new ReservationCheckAction(clickListManager);
  }
}
