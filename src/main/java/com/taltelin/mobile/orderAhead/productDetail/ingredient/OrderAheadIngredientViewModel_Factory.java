/*
 * Builds OrderAheadIngredientViewModel instances from four providers: a Context, the
 * ingredient-fetching use case, the view mapper and the analytics object. get pulls one value from
 * each provider in constructor order and forwards them to newInstance, which calls the
 * constructor. create is a static route to the same constructor taking the same four providers.
 */
package com.taltelin.mobile.orderAhead.productDetail.ingredient;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchIngredients;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadIngredientViewModel_Factory implements Factory<OrderAheadIngredientViewModel> {
  /**
   * Providers are kept unread here, so the factory can be built before any of its four
   * dependencies are produced.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UseCaseFetchIngredients> useCaseFetchIngredientsProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public OrderAheadIngredientViewModel_Factory(Provider<Context> contextProvider,
      Provider<UseCaseFetchIngredients> useCaseFetchIngredientsProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.useCaseFetchIngredientsProvider = useCaseFetchIngredientsProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderAheadIngredientViewModel get() {
    // Every call asks each provider again, so whether two view models share a mapper or analytics
    // object depends on how those providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), useCaseFetchIngredientsProvider.get(), viewMapperProvider.get(), analyticsProvider.get());
  }

  public static OrderAheadIngredientViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<UseCaseFetchIngredients> useCaseFetchIngredientsProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new OrderAheadIngredientViewModel_Factory(contextProvider, useCaseFetchIngredientsProvider, viewMapperProvider, analyticsProvider);
  }

  /**
   * Usable without any provider when a caller already holds the four objects; it forwards them
   * unchanged in the same order as its parameters.
   */
  public static OrderAheadIngredientViewModel newInstance(Context context,
      UseCaseFetchIngredients useCaseFetchIngredients, OrderAheadViewMapper viewMapper,
      OrderAheadAnalytics analytics) {
    return new OrderAheadIngredientViewModel(context, useCaseFetchIngredients, viewMapper, analytics);
  }
}
