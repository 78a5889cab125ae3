/*
 * Builds OrderAheadCakeIngredientViewModel objects from a Context, an ingredient-fetch use case, a
 * view mapper and an analytics object. get reads each of the four providers once and passes the
 * values to newInstance, which calls the constructor, so every get produces a new view model.
 * create only wraps the constructor. Which Context is supplied, and whether the other inputs are
 * shared, depends on the providers given to create.
 */
package com.taltelin.mobile.orderAhead.productDetail.cake;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchIngredients;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadCakeIngredientViewModel_Factory implements Factory<OrderAheadCakeIngredientViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UseCaseFetchIngredients> useCaseFetchIngredientsProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public OrderAheadCakeIngredientViewModel_Factory(Provider<Context> contextProvider,
      Provider<UseCaseFetchIngredients> useCaseFetchIngredientsProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.useCaseFetchIngredientsProvider = useCaseFetchIngredientsProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderAheadCakeIngredientViewModel get() {
    // The providers are read in the constructor's argument order: context, use case, mapper,
    // analytics. A throw from one stops the later reads.
    return newInstance(contextProvider.get(), useCaseFetchIngredientsProvider.get(), viewMapperProvider.get(), analyticsProvider.get());
  }

  public static OrderAheadCakeIngredientViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<UseCaseFetchIngredients> useCaseFetchIngredientsProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new OrderAheadCakeIngredientViewModel_Factory(contextProvider, useCaseFetchIngredientsProvider, viewMapperProvider, analyticsProvider);
  }

  /**
   * The four arguments reach the constructor unchanged and in the same order. Swapping two
   * parameters of the same type in the constructor would need the same swap here.
   */
  public static OrderAheadCakeIngredientViewModel newInstance(Context context,
      UseCaseFetchIngredients useCaseFetchIngredients, OrderAheadViewMapper viewMapper,
      OrderAheadAnalytics analytics) {
    return new OrderAheadCakeIngredientViewModel(context, useCaseFetchIngredients, viewMapper, analytics);
  }
}
