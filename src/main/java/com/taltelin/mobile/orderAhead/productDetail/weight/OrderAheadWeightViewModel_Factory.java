/*
 * Creates OrderAheadWeightViewModel objects from a provider of the weight-fetching use case and a
 * provider of the view mapper. get resolves both providers on every call and passes the results to
 * newInstance, which calls the constructor.
 */
package com.taltelin.mobile.orderAhead.productDetail.weight;

import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchWeights;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadWeightViewModel_Factory implements Factory<OrderAheadWeightViewModel> {
  private final Provider<UseCaseFetchWeights> useCaseFetchWeightsProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  public OrderAheadWeightViewModel_Factory(
      Provider<UseCaseFetchWeights> useCaseFetchWeightsProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    this.useCaseFetchWeightsProvider = useCaseFetchWeightsProvider;
    this.viewMapperProvider = viewMapperProvider;
  }

  @Override
  public OrderAheadWeightViewModel get() {
    // A new view model per call; whether the use case and mapper are shared between them depends
    // on how the two providers are scoped.
    return newInstance(useCaseFetchWeightsProvider.get(), viewMapperProvider.get());
  }

  public static OrderAheadWeightViewModel_Factory create(
      Provider<UseCaseFetchWeights> useCaseFetchWeightsProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    return new OrderAheadWeightViewModel_Factory(useCaseFetchWeightsProvider, viewMapperProvider);
  }

  /**
   * Builds the view model directly from ready objects, passing them through in parameter order
   * with no providers involved.
   */
  public static OrderAheadWeightViewModel newInstance(
      UseCaseFetchWeights useCaseFetchWeights, OrderAheadViewMapper viewMapper) {
    return new OrderAheadWeightViewModel(useCaseFetchWeights, viewMapper);
  }
}
