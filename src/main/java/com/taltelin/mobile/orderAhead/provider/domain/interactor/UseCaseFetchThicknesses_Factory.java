/*
 * Supplies UseCaseFetchThicknesses instances from just two providers, a thickness repository and
 * the OrderAheadDataMapper, with no OrderAheadComponent involved. get() reads both providers,
 * repository first, and passes the values to newInstance, which runs the use case constructor.
 * create and the constructor only store the providers.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.ThicknessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchThicknesses_Factory implements Factory<UseCaseFetchThicknesses> {
  private final Provider<ThicknessRepository> thicknessRepositoryProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchThicknesses_Factory(
      Provider<ThicknessRepository> thicknessRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.thicknessRepositoryProvider = thicknessRepositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchThicknesses get() {
    // Each call builds a new use case; the factory keeps no instance between calls, so any caching
    // has to come from the binding's scope.
    return newInstance(thicknessRepositoryProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchThicknesses_Factory create(
      Provider<ThicknessRepository> thicknessRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchThicknesses_Factory(thicknessRepositoryProvider, dataMapperProvider);
  }

  public static UseCaseFetchThicknesses newInstance(ThicknessRepository thicknessRepository,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchThicknesses(thicknessRepository, dataMapper);
  }
}
