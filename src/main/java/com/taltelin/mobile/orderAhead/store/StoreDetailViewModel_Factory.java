/*
 * Builds StoreDetailViewModel instances for Dagger from four providers: a context, the
 * department-fetching use case, the order-ahead component and the view mapper. Each get call asks
 * every provider for a value and passes them to newInstance. newInstance calls the view model
 * constructor in that argument order, while create and the constructor only store the providers.
 */
package com.taltelin.mobile.orderAhead.store;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchDepartments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDetailViewModel_Factory implements Factory<StoreDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UseCaseFetchDepartments> useCaseFetchDepartmentsProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  public StoreDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<UseCaseFetchDepartments> useCaseFetchDepartmentsProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    this.contextProvider = contextProvider;
    this.useCaseFetchDepartmentsProvider = useCaseFetchDepartmentsProvider;
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
  }

  /**
   * Returns a new view model on every call; whether its dependencies are shared depends on what
   * each provider returns.
   */
  @Override
  public StoreDetailViewModel get() {
    return newInstance(contextProvider.get(), useCaseFetchDepartmentsProvider.get(), componentProvider.get(), viewMapperProvider.get());
  }

  public static StoreDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UseCaseFetchDepartments> useCaseFetchDepartmentsProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    return new StoreDetailViewModel_Factory(contextProvider, useCaseFetchDepartmentsProvider, componentProvider, viewMapperProvider);
  }

  /**
   * Usable without providers when the caller already holds the four dependencies; the argument
   * order must match the view model's constructor.
   */
  public static StoreDetailViewModel newInstance(Context context,
      UseCaseFetchDepartments useCaseFetchDepartments, OrderAheadComponent component,
      OrderAheadViewMapper viewMapper) {
    return new StoreDetailViewModel(context, useCaseFetchDepartments, component, viewMapper);
  }
}
