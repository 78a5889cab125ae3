/*
 * Supplies UseCaseFetchProducts instances from a product repository provider, an
 * OrderAheadComponent provider and an OrderAheadDataMapper provider. get() reads one value from
 * each provider and forwards them to newInstance, which calls the use case constructor with the
 * same three arguments in the same order. create and the public constructor both just keep the
 * providers for later.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchProducts_Factory implements Factory<UseCaseFetchProducts> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchProducts_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    // Providers are stored without null checks, so a null one is accepted here and only fails with
    // a NullPointerException once get() calls it.
    this.productRepositoryProvider = productRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchProducts get() {
    return newInstance(productRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchProducts_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchProducts_Factory(productRepositoryProvider, componentProvider, dataMapperProvider);
  }

  public static UseCaseFetchProducts newInstance(ProductRepository productRepository,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchProducts(productRepository, component, dataMapper);
  }
}
