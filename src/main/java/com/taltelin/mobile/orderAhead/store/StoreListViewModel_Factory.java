/*
 * Builds StoreListViewModel instances for Dagger from five providers: the store-fetching use case,
 * the view mapper, the order-ahead component, location updates and analytics. get resolves all
 * five providers in that order and hands the values to newInstance, which passes them to the view
 * model constructor unchanged. create is a static shortcut for the constructor, which only keeps
 * the providers for later get calls.
 */
package com.taltelin.mobile.orderAhead.store;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchStores;
import com.taltelin.mobile.polygongeofences.location.LocationUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListViewModel_Factory implements Factory<StoreListViewModel> {
  private final Provider<UseCaseFetchStores> useCaseFetchStoresProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  /**
   * Provider from the polygon geofences location package; like the others, it is resolved on each
   * get.
   */
  private final Provider<LocationUpdates> locationUpdatesProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public StoreListViewModel_Factory(Provider<UseCaseFetchStores> useCaseFetchStoresProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.useCaseFetchStoresProvider = useCaseFetchStoresProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.componentProvider = componentProvider;
    this.locationUpdatesProvider = locationUpdatesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call builds a new view model; the providers are resolved left to right, so their get
   * calls happen in the constructor's argument order.
   */
  @Override
  public StoreListViewModel get() {
    return newInstance(useCaseFetchStoresProvider.get(), viewMapperProvider.get(), componentProvider.get(), locationUpdatesProvider.get(), analyticsProvider.get());
  }

  public static StoreListViewModel_Factory create(
      Provider<UseCaseFetchStores> useCaseFetchStoresProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new StoreListViewModel_Factory(useCaseFetchStoresProvider, viewMapperProvider, componentProvider, locationUpdatesProvider, analyticsProvider);
  }

  /**
   * Lets callers build the view model directly with dependencies already in hand; the parameter
   * order mirrors the view model constructor.
   */
  public static StoreListViewModel newInstance(UseCaseFetchStores useCaseFetchStores,
      OrderAheadViewMapper viewMapper, OrderAheadComponent component,
      LocationUpdates locationUpdates, OrderAheadAnalytics analytics) {
    return new StoreListViewModel(useCaseFetchStores, viewMapper, component, locationUpdates, analytics);
  }
}
