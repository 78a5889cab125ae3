/*
 * Builds DeepSearchHelper objects for the Dagger graph, holding one Provider per constructor
 * argument and asking each for a value only when get() runs. create() and the public constructor
 * do the same thing, and newInstance() lets a caller pass ready values without any Provider.
 */
package com.taltelin.mobile.home.search.service;

import com.taltelin.mobile.commons.service.SearchClient;

import commons.service.CategorySearchExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepSearchHelper_Factory implements Factory<DeepSearchHelper> {
  private final Provider<CategorySearchExecutor> categorySearchExecutorProvider;

  private final Provider<SearchClient> searchClientProvider;

  public DeepSearchHelper_Factory(
      Provider<CategorySearchExecutor> categorySearchExecutorProvider,
      Provider<SearchClient> searchClientProvider) {
    this.categorySearchExecutorProvider = categorySearchExecutorProvider;
    this.searchClientProvider = searchClientProvider;
  }

  @Override
  public DeepSearchHelper get() {
    // Each call asks both providers again, so whether two helpers share an executor or client
    // depends on how those providers are scoped.
    return newInstance(categorySearchExecutorProvider.get(), searchClientProvider.get());
  }

  public static DeepSearchHelper_Factory create(
      Provider<CategorySearchExecutor> categorySearchExecutorProvider,
      Provider<SearchClient> searchClientProvider) {
    return new DeepSearchHelper_Factory(categorySearchExecutorProvider, searchClientProvider);
  }

  public static DeepSearchHelper newInstance(CategorySearchExecutor categorySearchExecutor,
      SearchClient searchClient) {
    return new DeepSearchHelper(categorySearchExecutor, searchClient);
  }
}
