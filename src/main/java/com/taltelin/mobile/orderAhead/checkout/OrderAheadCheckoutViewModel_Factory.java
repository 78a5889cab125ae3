/*
 * Builds OrderAheadCheckoutViewModel instances from eight providers: the Android Context, the
 * OrderAheadComponent, the view mapper, analytics, and the four use cases UseCaseCreateOrder,
 * UseCaseFetchCustomer, UseCaseFetchOutages and UseCaseCheckSmsOptInStatus. get() takes one value
 * from each provider and passes them to newInstance, which calls the ViewModel constructor. The
 * providers are stored once and read only in get(), so each get() yields a distinct ViewModel.
 */
package com.taltelin.mobile.orderAhead.checkout;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCheckSmsOptInStatus;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCreateOrder;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCustomer;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchOutages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadCheckoutViewModel_Factory implements Factory<OrderAheadCheckoutViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<UseCaseCreateOrder> useCaseCreateOrderProvider;

  private final Provider<UseCaseFetchCustomer> useCaseFetchCustomerProvider;

  private final Provider<UseCaseFetchOutages> useCaseFetchOutagesProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  private final Provider<UseCaseCheckSmsOptInStatus> useCaseCheckSmsOptInStatusProvider;

  /**
   * The parameter order here differs from the cart factory's, because the use cases come before
   * the view mapper and analytics. The constructor, create, get() and newInstance must follow the
   * OrderAheadCheckoutViewModel constructor, not the cart one.
   */
  public OrderAheadCheckoutViewModel_Factory(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<UseCaseCreateOrder> useCaseCreateOrderProvider,
      Provider<UseCaseFetchCustomer> useCaseFetchCustomerProvider,
      Provider<UseCaseFetchOutages> useCaseFetchOutagesProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider,
      Provider<UseCaseCheckSmsOptInStatus> useCaseCheckSmsOptInStatusProvider) {
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.useCaseCreateOrderProvider = useCaseCreateOrderProvider;
    this.useCaseFetchCustomerProvider = useCaseFetchCustomerProvider;
    this.useCaseFetchOutagesProvider = useCaseFetchOutagesProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseCheckSmsOptInStatusProvider = useCaseCheckSmsOptInStatusProvider;
  }

  @Override
  public OrderAheadCheckoutViewModel get() {
    // The providers are queried left to right in Java argument order. If one throws, the rest are
    // skipped and no ViewModel is returned.
    return newInstance(contextProvider.get(), componentProvider.get(), useCaseCreateOrderProvider.get(), useCaseFetchCustomerProvider.get(), useCaseFetchOutagesProvider.get(), viewMapperProvider.get(), analyticsProvider.get(), useCaseCheckSmsOptInStatusProvider.get());
  }

  /**
   * A static equivalent of the constructor that returns the concrete factory type.
   */
  public static OrderAheadCheckoutViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<UseCaseCreateOrder> useCaseCreateOrderProvider,
      Provider<UseCaseFetchCustomer> useCaseFetchCustomerProvider,
      Provider<UseCaseFetchOutages> useCaseFetchOutagesProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadAnalytics> analyticsProvider,
      Provider<UseCaseCheckSmsOptInStatus> useCaseCheckSmsOptInStatusProvider) {
    return new OrderAheadCheckoutViewModel_Factory(contextProvider, componentProvider, useCaseCreateOrderProvider, useCaseFetchCustomerProvider, useCaseFetchOutagesProvider, viewMapperProvider, analyticsProvider, useCaseCheckSmsOptInStatusProvider);
  }

  public static OrderAheadCheckoutViewModel newInstance(Context context,
      OrderAheadComponent component, UseCaseCreateOrder useCaseCreateOrder,
      UseCaseFetchCustomer useCaseFetchCustomer, UseCaseFetchOutages useCaseFetchOutages,
      OrderAheadViewMapper viewMapper, OrderAheadAnalytics analytics,
      UseCaseCheckSmsOptInStatus useCaseCheckSmsOptInStatus) {
    // Uses new on every call, so this class caches nothing. Callers that need one shared ViewModel
    // must keep hold of it themselves.
    return new OrderAheadCheckoutViewModel(context, component, useCaseCreateOrder, useCaseFetchCustomer, useCaseFetchOutages, viewMapper, analytics, useCaseCheckSmsOptInStatus);
  }
}
