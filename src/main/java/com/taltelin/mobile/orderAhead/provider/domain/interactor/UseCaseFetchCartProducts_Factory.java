/*
 * Supplies UseCaseFetchCartProducts instances to Dagger, pairing a CartProductRepository with an
 * OrderAheadDataMapper. The two providers are set once. Each get() reads both and passes the
 * values to newInstance, which calls the use case's constructor.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchCartProducts_Factory implements Factory<UseCaseFetchCartProducts> {
  private final Provider<CartProductRepository> cartProductRepositoryProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchCartProducts_Factory(
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.cartProductRepositoryProvider = cartProductRepositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchCartProducts get() {
    // By Java's left-to-right argument order, the repository is obtained first and the mapper
    // second. Every call builds a separate use case.
    return newInstance(cartProductRepositoryProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchCartProducts_Factory create(
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchCartProducts_Factory(cartProductRepositoryProvider, dataMapperProvider);
  }

  /**
   * Lets callers build the use case without providers when both dependencies are already in hand.
   */
  public static UseCaseFetchCartProducts newInstance(CartProductRepository cartProductRepository,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchCartProducts(cartProductRepository, dataMapper);
  }
}
