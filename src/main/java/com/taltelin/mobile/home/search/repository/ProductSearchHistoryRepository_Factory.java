/*
 * Builds a ProductSearchHistoryRepository by calling its constructor, taking the preferences
 * manager from a provider on each get(). newInstance offers the same construction to callers that
 * already hold a preferences manager. Unlike the module factories, no null check is applied,
 * because a constructor call cannot yield null.
 */
package com.taltelin.mobile.home.search.repository;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchHistoryRepository_Factory implements Factory<ProductSearchHistoryRepository> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public ProductSearchHistoryRepository_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ProductSearchHistoryRepository get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static ProductSearchHistoryRepository_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new ProductSearchHistoryRepository_Factory(preferencesManagerProvider);
  }

  public static ProductSearchHistoryRepository newInstance(TaltelinPreferencesManager preferencesManager) {
    return new ProductSearchHistoryRepository(preferencesManager);
  }
}
