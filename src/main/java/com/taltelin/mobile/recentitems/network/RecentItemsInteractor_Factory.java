/*
 * Builds a RecentItemsInteractor for the dependency graph. Each get call takes one RecentItemsApi
 * from its provider and passes it to the constructor through newInstance.
 */
package com.taltelin.mobile.recentitems.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentItemsInteractor_Factory implements Factory<RecentItemsInteractor> {
  private final Provider<RecentItemsApi> apiProvider;

  public RecentItemsInteractor_Factory(Provider<RecentItemsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecentItemsInteractor get() {
    return newInstance(apiProvider.get());
  }

  public static RecentItemsInteractor_Factory create(Provider<RecentItemsApi> apiProvider) {
    return new RecentItemsInteractor_Factory(apiProvider);
  }

  /**
   * Lets a caller that already holds an api build an interactor directly, without a provider.
   */
  public static RecentItemsInteractor newInstance(RecentItemsApi api) {
    return new RecentItemsInteractor(api);
  }
}
