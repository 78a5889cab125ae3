/*
 * Dagger Factory that builds OrderAheadViewModel from ten dependencies: a Context, a set of
 * NavMenuItem values, three use-case objects, the user modality manager, the availability manager,
 * the OrderAhead component, a view mapper and analytics. get resolves every provider once and
 * forwards the values to newInstance in constructor order. create wraps the providers in a new
 * factory. newInstance builds a view model from values the caller already holds.
 */
package com.taltelin.mobile.orderAhead;

import android.content.Context;

import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCartProducts;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchOutages;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchStoreDetails;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class OrderAheadViewModel_Factory implements Factory<OrderAheadViewModel> {
  /**
   * The Context is passed on as received; which kind of Context it is depends on the provider that
   * supplies it.
   */
  private final Provider<Context> contextProvider;

  /**
   * The whole set arrives as one value from a single provider. An empty set is passed through
   * unchanged.
   */
  private final Provider<Set<NavMenuItem>> navMenuItemsProvider;

  private final Provider<UseCaseFetchCartProducts> useCaseFetchCartProductsProvider;

  private final Provider<UseCaseFetchStoreDetails> useCaseFetchStoreDetailsProvider;

  private final Provider<UseCaseFetchOutages> useCaseFetchOutagesProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<OrderAheadAvailabilityManager> availabilityManagerProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  /**
   * The ten providers are stored without being called, so constructing the factory creates none of
   * the dependencies.
   */
  public OrderAheadViewModel_Factory(Provider<Context> contextProvider,
      Provider<Set<NavMenuItem>> navMenuItemsProvider,
      Provider<UseCaseFetchCartProducts> useCaseFetchCartProductsProvider,
      Provider<UseCaseFetchStoreDetails> useCaseFetchStoreDetailsProvider,
      Provider<UseCaseFetchOutages> useCaseFetchOutagesProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<OrderAheadAvailabilityManager> availabilityManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.navMenuItemsProvider = navMenuItemsProvider;
    this.useCaseFetchCartProductsProvider = useCaseFetchCartProductsProvider;
    this.useCaseFetchStoreDetailsProvider = useCaseFetchStoreDetailsProvider;
    this.useCaseFetchOutagesProvider = useCaseFetchOutagesProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.availabilityManagerProvider = availabilityManagerProvider;
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderAheadViewModel get() {
    // Providers are resolved left to right in this argument order, so any provider with side
    // effects runs in this sequence. Each call returns a new view model.
    return newInstance(contextProvider.get(), navMenuItemsProvider.get(), useCaseFetchCartProductsProvider.get(), useCaseFetchStoreDetailsProvider.get(), useCaseFetchOutagesProvider.get(), userModalityManagerProvider.get(), availabilityManagerProvider.get(), componentProvider.get(), viewMapperProvider.get(), analyticsProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor and offers a static way to
   * obtain the factory.
   */
  public static OrderAheadViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Set<NavMenuItem>> navMenuItemsProvider,
      Provider<UseCaseFetchCartProducts> useCaseFetchCartProductsProvider,
      Provider<UseCaseFetchStoreDetails> useCaseFetchStoreDetailsProvider,
      Provider<UseCaseFetchOutages> useCaseFetchOutagesProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<OrderAheadAvailabilityManager> availabilityManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new OrderAheadViewModel_Factory(contextProvider, navMenuItemsProvider, useCaseFetchCartProductsProvider, useCaseFetchStoreDetailsProvider, useCaseFetchOutagesProvider, userModalityManagerProvider, availabilityManagerProvider, componentProvider, viewMapperProvider, analyticsProvider);
  }

  /**
   * Lets a caller build the view model directly from resolved values. None of the ten arguments is
   * checked for null.
   */
  public static OrderAheadViewModel newInstance(Context context, Set<NavMenuItem> navMenuItems,
      UseCaseFetchCartProducts useCaseFetchCartProducts,
      UseCaseFetchStoreDetails useCaseFetchStoreDetails, UseCaseFetchOutages useCaseFetchOutages,
      UserModalityManager userModalityManager,
      OrderAheadAvailabilityManager availabilityManager, OrderAheadComponent component,
      OrderAheadViewMapper viewMapper, OrderAheadAnalytics analytics) {
    // The argument order here must match OrderAheadViewModel's constructor parameter order.
    return new OrderAheadViewModel(context, navMenuItems, useCaseFetchCartProducts, useCaseFetchStoreDetails, useCaseFetchOutages, userModalityManager, availabilityManager, component, viewMapper, analytics);
  }
}
