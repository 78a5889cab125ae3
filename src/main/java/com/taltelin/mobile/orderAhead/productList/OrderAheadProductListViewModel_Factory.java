/*
 * Creates OrderAheadProductListViewModel objects from four providers: a Context, the
 * product-fetching use case, an OrderAheadComponent and the view mapper. get resolves each
 * provider on every call in constructor order and hands the values to newInstance, which calls the
 * constructor. create is a static way to build the factory from the same four providers.
 */
package com.taltelin.mobile.orderAhead.productList;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchProducts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadProductListViewModel_Factory implements Factory<OrderAheadProductListViewModel> {
  /**
   * Each dependency is held as a provider, so the factory can exist before any of its four inputs
   * are produced.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UseCaseFetchProducts> useCaseFetchProductsProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  public OrderAheadProductListViewModel_Factory(Provider<Context> contextProvider,
      Provider<UseCaseFetchProducts> useCaseFetchProductsProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    this.contextProvider = contextProvider;
    this.useCaseFetchProductsProvider = useCaseFetchProductsProvider;
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
  }

  @Override
  public OrderAheadProductListViewModel get() {
    // Every get call yields a new view model and asks all four providers again, so sharing of the
    // component, use case or mapper depends on how those providers are scoped.
    return newInstance(contextProvider.get(), useCaseFetchProductsProvider.get(), componentProvider.get(), viewMapperProvider.get());
  }

  public static OrderAheadProductListViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<UseCaseFetchProducts> useCaseFetchProductsProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    return new OrderAheadProductListViewModel_Factory(contextProvider, useCaseFetchProductsProvider, componentProvider, viewMapperProvider);
  }

  /**
   * Usable without providers when a caller already holds the Context, use case, component and
   * mapper; they pass straight to the constructor in parameter order.
   */
  public static OrderAheadProductListViewModel newInstance(Context context,
      UseCaseFetchProducts useCaseFetchProducts, OrderAheadComponent component,
      OrderAheadViewMapper viewMapper) {
    return new OrderAheadProductListViewModel(context, useCaseFetchProducts, component, viewMapper);
  }
}
