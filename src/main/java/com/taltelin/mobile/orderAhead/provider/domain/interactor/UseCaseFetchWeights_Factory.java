/*
 * Supplies UseCaseFetchWeights instances from a weight repository provider and an
 * OrderAheadDataMapper provider. The constructor and create keep both providers. get() reads them,
 * repository first, and hands the values to newInstance, which constructs the use case.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchWeights_Factory implements Factory<UseCaseFetchWeights> {
  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchWeights_Factory(Provider<WeightRepository> weightRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchWeights get() {
    // A null provider field only surfaces here, as a NullPointerException, because the constructor
    // stores providers without checking them; the repository provider is called before the mapper
    // provider.
    return newInstance(weightRepositoryProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchWeights_Factory create(
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchWeights_Factory(weightRepositoryProvider, dataMapperProvider);
  }

  public static UseCaseFetchWeights newInstance(WeightRepository weightRepository,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchWeights(weightRepository, dataMapper);
  }
}
