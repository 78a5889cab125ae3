/*
 * Builds FreshDealsViewModel objects for Dagger. The constructor keeps five providers: context,
 * component, view mapper, fresh-deal fetch use case and analytics. Each get() pulls one value from
 * every provider and passes them to newInstance, which calls the view model's constructor. Because
 * newInstance always uses new, every get() returns a separate view model. Whether the arguments
 * are shared between calls depends on how each provider is scoped.
 */
package com.taltelin.mobile.orderAhead.freshDeals;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchFreshDealProducts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreshDealsViewModel_Factory implements Factory<FreshDealsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<UseCaseFetchFreshDealProducts> useCaseFetchFreshDealProductsProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public FreshDealsViewModel_Factory(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<UseCaseFetchFreshDealProducts> useCaseFetchFreshDealProductsProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.useCaseFetchFreshDealProductsProvider = useCaseFetchFreshDealProductsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FreshDealsViewModel get() {
    // The values are read in the constructor's parameter order. Adding or reordering a
    // FreshDealsViewModel constructor parameter means changing this call, the fields, the
    // constructor and create together.
    return newInstance(contextProvider.get(), componentProvider.get(), viewMapperProvider.get(), useCaseFetchFreshDealProductsProvider.get(), analyticsProvider.get());
  }

  public static FreshDealsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<UseCaseFetchFreshDealProducts> useCaseFetchFreshDealProductsProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new FreshDealsViewModel_Factory(contextProvider, componentProvider, viewMapperProvider, useCaseFetchFreshDealProductsProvider, analyticsProvider);
  }

  /**
   * This is public and static so code that already holds the five dependencies can build the view
   * model without providers. Nulls pass straight through to the FreshDealsViewModel constructor.
   */
  public static FreshDealsViewModel newInstance(Context context, OrderAheadComponent component,
      OrderAheadViewMapper viewMapper, UseCaseFetchFreshDealProducts useCaseFetchFreshDealProducts,
      OrderAheadAnalytics analytics) {
    return new FreshDealsViewModel(context, component, viewMapper, useCaseFetchFreshDealProducts, analytics);
  }
}
