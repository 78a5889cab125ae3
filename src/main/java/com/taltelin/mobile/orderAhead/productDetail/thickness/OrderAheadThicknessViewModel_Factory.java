/*
 * Produces OrderAheadThicknessViewModel objects from a provider of the thickness-fetching use case
 * and a provider of the view mapper. get reads both providers at call time and forwards the values
 * to newInstance, which calls the constructor; create builds the factory from the same two
 * providers.
 */
package com.taltelin.mobile.orderAhead.productDetail.thickness;

import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchThicknesses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadThicknessViewModel_Factory implements Factory<OrderAheadThicknessViewModel> {
  private final Provider<UseCaseFetchThicknesses> useCaseFetchThicknessesProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  public OrderAheadThicknessViewModel_Factory(
      Provider<UseCaseFetchThicknesses> useCaseFetchThicknessesProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    this.useCaseFetchThicknessesProvider = useCaseFetchThicknessesProvider;
    this.viewMapperProvider = viewMapperProvider;
  }

  @Override
  public OrderAheadThicknessViewModel get() {
    // Each get call yields a new view model and asks both providers again, so sharing of the use
    // case or mapper depends on those providers' scoping.
    return newInstance(useCaseFetchThicknessesProvider.get(), viewMapperProvider.get());
  }

  public static OrderAheadThicknessViewModel_Factory create(
      Provider<UseCaseFetchThicknesses> useCaseFetchThicknessesProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    return new OrderAheadThicknessViewModel_Factory(useCaseFetchThicknessesProvider, viewMapperProvider);
  }

  /**
   * Lets a caller that already holds both objects build the view model without providers;
   * arguments pass straight through in parameter order.
   */
  public static OrderAheadThicknessViewModel newInstance(
      UseCaseFetchThicknesses useCaseFetchThicknesses, OrderAheadViewMapper viewMapper) {
    return new OrderAheadThicknessViewModel(useCaseFetchThicknesses, viewMapper);
  }
}
