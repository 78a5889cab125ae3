/*
 * Builds OrderAheadHomeViewModel objects for Dagger from seven providers: context, component, view
 * mapper, preference manager, department and order-details fetch use cases, and analytics. The
 * constructor stores the providers. Each get() reads one value from every provider in
 * constructor-parameter order and forwards them to newInstance, which always calls new. Every
 * get() therefore yields a distinct view model, while sharing of the dependencies depends only on
 * the providers' scoping. create and the constructor take the same arguments in the same order.
 */
package com.taltelin.mobile.orderAhead.home;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchDepartments;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchOrderDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadHomeViewModel_Factory implements Factory<OrderAheadHomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  /**
   * Preference-manager values reach the view model through this provider. It is the one dependency
   * here that the fresh-deals view model factory does not take.
   */
  private final Provider<OrderAheadPreferenceManager> preferenceManagerProvider;

  private final Provider<UseCaseFetchDepartments> useCaseFetchDepartmentsProvider;

  private final Provider<UseCaseFetchOrderDetails> useCaseFetchOrderDetailsProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public OrderAheadHomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<UseCaseFetchDepartments> useCaseFetchDepartmentsProvider,
      Provider<UseCaseFetchOrderDetails> useCaseFetchOrderDetailsProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.useCaseFetchDepartmentsProvider = useCaseFetchDepartmentsProvider;
    this.useCaseFetchOrderDetailsProvider = useCaseFetchOrderDetailsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderAheadHomeViewModel get() {
    // Seven values are fetched in a fixed order. If the view model constructor gains or reorders
    // parameters, this call, the fields, the constructor and create must all change together. A
    // provider that throws aborts the build before any view model exists.
    return newInstance(contextProvider.get(), componentProvider.get(), viewMapperProvider.get(), preferenceManagerProvider.get(), useCaseFetchDepartmentsProvider.get(), useCaseFetchOrderDetailsProvider.get(), analyticsProvider.get());
  }

  public static OrderAheadHomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<UseCaseFetchDepartments> useCaseFetchDepartmentsProvider,
      Provider<UseCaseFetchOrderDetails> useCaseFetchOrderDetailsProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new OrderAheadHomeViewModel_Factory(contextProvider, componentProvider, viewMapperProvider, preferenceManagerProvider, useCaseFetchDepartmentsProvider, useCaseFetchOrderDetailsProvider, analyticsProvider);
  }

  public static OrderAheadHomeViewModel newInstance(Context context,
      OrderAheadComponent component, OrderAheadViewMapper viewMapper,
      OrderAheadPreferenceManager preferenceManager,
      UseCaseFetchDepartments useCaseFetchDepartments,
      UseCaseFetchOrderDetails useCaseFetchOrderDetails, OrderAheadAnalytics analytics) {
    // Public and static so tests or callers that already hold all seven dependencies can build the
    // view model directly. Arguments, including nulls, are passed on unchecked.
    return new OrderAheadHomeViewModel(context, component, viewMapper, preferenceManager, useCaseFetchDepartments, useCaseFetchOrderDetails, analytics);
  }
}
