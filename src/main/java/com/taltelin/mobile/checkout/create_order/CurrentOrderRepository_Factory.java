/*
 * Builds CurrentOrderRepository objects for Dagger. get() asks the held provider for a
 * TaltelinPreferencesManager and hands it to newInstance, which calls the repository constructor.
 * create() wraps a provider in a new factory.
 */
package com.taltelin.mobile.checkout.create_order;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentOrderRepository_Factory implements Factory<CurrentOrderRepository> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public CurrentOrderRepository_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public CurrentOrderRepository get() {
    // Nothing is cached here, so each get() makes a new repository; whether those repositories
    // share one preferences manager depends on the provider's scope.
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  public static CurrentOrderRepository_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new CurrentOrderRepository_Factory(taltelinPreferencesManagerProvider);
  }

  public static CurrentOrderRepository newInstance(TaltelinPreferencesManager taltelinPreferencesManager) {
    return new CurrentOrderRepository(taltelinPreferencesManager);
  }
}
