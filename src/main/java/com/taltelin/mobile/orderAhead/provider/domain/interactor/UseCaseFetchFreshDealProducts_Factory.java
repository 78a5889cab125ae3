/*
 * Supplies UseCaseFetchFreshDealProducts instances to Dagger from three providers: a
 * ProductRepository, the OrderAheadComponent and an OrderAheadDataMapper. The providers are fixed
 * at construction, through create or the constructor. Each get() reads one value from each and
 * hands them to newInstance, which builds a new use case.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchFreshDealProducts_Factory implements Factory<UseCaseFetchFreshDealProducts> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchFreshDealProducts_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchFreshDealProducts get() {
    // Left-to-right argument evaluation asks for the product repository first and the mapper last.
    // If one provider throws, the rest are not called.
    return newInstance(productRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchFreshDealProducts_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchFreshDealProducts_Factory(productRepositoryProvider, componentProvider, dataMapperProvider);
  }

  /**
   * Takes the three dependencies already resolved. Keep the parameter order in step with get() and
   * the constructor call.
   */
  public static UseCaseFetchFreshDealProducts newInstance(ProductRepository productRepository,
      OrderAheadComponent component,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchFreshDealProducts(productRepository, component, dataMapper);
  }
}
