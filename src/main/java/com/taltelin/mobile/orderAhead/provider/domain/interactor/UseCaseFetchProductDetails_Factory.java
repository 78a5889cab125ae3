/*
 * Supplies UseCaseFetchProductDetails instances to dependency injection from three providers: a
 * product repository, the OrderAheadComponent and the OrderAheadDataMapper. The constructor only
 * keeps the providers. Each get() call asks every provider for a value, in that order, and passes
 * the values to newInstance, which runs the use case constructor. create wraps the constructor,
 * and newInstance can build the use case directly when the three dependencies are already in hand.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchProductDetails_Factory implements Factory<UseCaseFetchProductDetails> {
  /**
   * Kept as a Provider so a repository is requested anew on every get(); whether that yields a
   * shared or a fresh object depends on how the binding is scoped.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchProductDetails_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchProductDetails get() {
    return newInstance(productRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchProductDetails_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchProductDetails_Factory(productRepositoryProvider, componentProvider, dataMapperProvider);
  }

  public static UseCaseFetchProductDetails newInstance(ProductRepository productRepository,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchProductDetails(productRepository, component, dataMapper);
  }
}
