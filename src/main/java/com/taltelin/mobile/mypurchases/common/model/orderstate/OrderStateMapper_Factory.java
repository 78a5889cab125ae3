/*
 * Dagger factory that builds an OrderStateMapper from CheckInPreferences and Toggles. get() reads
 * both providers on each call and passes them to newInstance, so every call yields a new mapper.
 * create() is the entry point the component uses to wire the providers.
 */
package com.taltelin.mobile.mypurchases.common.model.orderstate;

import com.taltelin.mobile.checkin.utils.CheckInPreferences;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStateMapper_Factory implements Factory<OrderStateMapper> {
  private final Provider<CheckInPreferences> checkInPrefsProvider;

  private final Provider<Toggles> togglesProvider;

  public OrderStateMapper_Factory(
      Provider<CheckInPreferences> checkInPrefsProvider, Provider<Toggles> togglesProvider) {
    this.checkInPrefsProvider = checkInPrefsProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public OrderStateMapper get() {
    // Providers are read in constructor-argument order: check-in preferences first, then toggles.
    return newInstance(checkInPrefsProvider.get(), togglesProvider.get());
  }

  public static OrderStateMapper_Factory create(
      Provider<CheckInPreferences> checkInPrefsProvider, Provider<Toggles> togglesProvider) {
    return new OrderStateMapper_Factory(checkInPrefsProvider, togglesProvider);
  }

  public static OrderStateMapper newInstance(CheckInPreferences checkInPrefs, Toggles toggles) {
    return new OrderStateMapper(checkInPrefs, toggles);
  }
}
