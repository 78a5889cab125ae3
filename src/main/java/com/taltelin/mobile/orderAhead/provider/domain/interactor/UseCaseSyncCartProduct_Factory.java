/*
 * Supplies UseCaseSyncCartProduct instances, which draw on both the product repository and the
 * cart product repository along with the OrderAheadComponent and the OrderAheadDataMapper. The
 * four providers are stored at construction. Each get() reads them in that order and passes the
 * values to newInstance, which calls the use case constructor with the same four arguments. create
 * builds the factory from providers, while newInstance serves callers that already hold the four
 * dependencies.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseSyncCartProduct_Factory implements Factory<UseCaseSyncCartProduct> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartProductRepository> cartProductRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseSyncCartProduct_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartProductRepositoryProvider = cartProductRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseSyncCartProduct get() {
    // Both repositories are requested in the same call, product repository first; if any provider
    // throws, the remaining ones are not asked and no use case is returned.
    return newInstance(productRepositoryProvider.get(), cartProductRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseSyncCartProduct_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseSyncCartProduct_Factory(productRepositoryProvider, cartProductRepositoryProvider, componentProvider, dataMapperProvider);
  }

  public static UseCaseSyncCartProduct newInstance(ProductRepository productRepository,
      CartProductRepository cartProductRepository, OrderAheadComponent component,
      OrderAheadDataMapper dataMapper) {
    // Use cases built here share no state beyond whatever objects the providers themselves hand
    // out again.
    return new UseCaseSyncCartProduct(productRepository, cartProductRepository, component, dataMapper);
  }
}
