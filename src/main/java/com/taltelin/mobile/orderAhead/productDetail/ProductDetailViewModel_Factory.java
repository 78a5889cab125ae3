/*
 * Builds ProductDetailViewModel objects from an add-to-cart use case, a view mapper and an
 * analytics object. get pulls one value from each provider and passes them to newInstance, which
 * calls the constructor, so each get returns a new view model. create only wraps the constructor.
 * Whether the three inputs are shared between view models depends on their providers.
 */
package com.taltelin.mobile.orderAhead.productDetail;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public ProductDetailViewModel_Factory(
      Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.useCaseAddCartProductProvider = useCaseAddCartProductProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Providers are read in the constructor's argument order: use case, mapper, analytics. If one
    // throws, the later ones are not read.
    return newInstance(useCaseAddCartProductProvider.get(), viewMapperProvider.get(), analyticsProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new ProductDetailViewModel_Factory(useCaseAddCartProductProvider, viewMapperProvider, analyticsProvider);
  }

  /**
   * Callers that already hold the three values can use this to skip the providers. The arguments
   * pass straight through to the constructor in the same order.
   */
  public static ProductDetailViewModel newInstance(UseCaseAddCartProduct useCaseAddCartProduct,
      OrderAheadViewMapper viewMapper, OrderAheadAnalytics analytics) {
    return new ProductDetailViewModel(useCaseAddCartProduct, viewMapper, analytics);
  }
}
