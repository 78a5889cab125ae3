package com.taltelin.mobile.search.category.cache;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SearchCategoryCacheManager from the TaltelinContext provider, so a new manager is made on
 * every get(); any sharing of one instance is decided by how the provider is bound.
 */
public final class SearchCategoryCacheManager_Factory
    implements Factory<SearchCategoryCacheManager> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public SearchCategoryCacheManager_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public SearchCategoryCacheManager get() {
    return newInstance(taltelinContextProvider.get());
  }

  public static SearchCategoryCacheManager_Factory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new SearchCategoryCacheManager_Factory(taltelinContextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a TaltelinContext.
   */
  public static SearchCategoryCacheManager newInstance(TaltelinContext taltelinContext) {
    return new SearchCategoryCacheManager(taltelinContext);
  }
}
