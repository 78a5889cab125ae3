/*
 * Creates OrderAheadSearchViewModel instances for Dagger from four providers. get() resolves the
 * component, view mapper, search repository and analytics providers in that order and passes the
 * results to newInstance, which calls the view model constructor. Each get() call builds a new
 * view model.
 */
package com.taltelin.mobile.orderAhead.search;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadSearchViewModel_Factory implements Factory<OrderAheadSearchViewModel> {
  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public OrderAheadSearchViewModel_Factory(Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderAheadSearchViewModel get() {
    // The arguments are evaluated left to right, so if a provider throws, the providers after it
    // are skipped and nothing is built.
    return newInstance(componentProvider.get(), viewMapperProvider.get(), searchRepositoryProvider.get(), analyticsProvider.get());
  }

  public static OrderAheadSearchViewModel_Factory create(
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new OrderAheadSearchViewModel_Factory(componentProvider, viewMapperProvider, searchRepositoryProvider, analyticsProvider);
  }

  /**
   * Callers with resolved objects can use newInstance directly. Because the four parameter types
   * differ, passing them out of order is rejected at compile time.
   */
  public static OrderAheadSearchViewModel newInstance(OrderAheadComponent component,
      OrderAheadViewMapper viewMapper, SearchRepository searchRepository,
      OrderAheadAnalytics analytics) {
    return new OrderAheadSearchViewModel(component, viewMapper, searchRepository, analytics);
  }
}
