/*
 * Supplies UseCaseAddCartProduct instances to Dagger from two held providers, one for a
 * CartProductRepository and one for an OrderAheadDataMapper. The providers are wired once, through
 * create or the constructor. Each get() then asks both providers for a value and hands the two to
 * newInstance, which calls the use case's constructor.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseAddCartProduct_Factory implements Factory<UseCaseAddCartProduct> {
  private final Provider<CartProductRepository> repositoryProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseAddCartProduct_Factory(Provider<CartProductRepository> repositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseAddCartProduct get() {
    // Java evaluates arguments left to right, so the repository is obtained before the mapper. If
    // either provider throws, no use case is built.
    return newInstance(repositoryProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseAddCartProduct_Factory create(
      Provider<CartProductRepository> repositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseAddCartProduct_Factory(repositoryProvider, dataMapperProvider);
  }

  public static UseCaseAddCartProduct newInstance(CartProductRepository repository,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseAddCartProduct(repository, dataMapper);
  }
}
