/*
 * Dagger factory for OrderAheadPreferenceManager that keeps a provider of
 * TaltelinPreferencesManager. On each get() it asks that provider for an instance and passes it to
 * the manager's constructor through newInstance().
 */
package com.taltelin.mobile.orderAhead.provider;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderAheadPreferenceManager_Factory implements Factory<OrderAheadPreferenceManager> {
  private final Provider<TaltelinPreferencesManager> preferencesProvider;

  public OrderAheadPreferenceManager_Factory(
      Provider<TaltelinPreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrderAheadPreferenceManager get() {
    // The provider is queried on every call rather than at construction, so whether the same
    // preferences object is reused depends on how that provider is scoped.
    return newInstance(preferencesProvider.get());
  }

  public static OrderAheadPreferenceManager_Factory create(
      Provider<TaltelinPreferencesManager> preferencesProvider) {
    return new OrderAheadPreferenceManager_Factory(preferencesProvider);
  }

  public static OrderAheadPreferenceManager newInstance(TaltelinPreferencesManager preferences) {
    return new OrderAheadPreferenceManager(preferences);
  }
}
