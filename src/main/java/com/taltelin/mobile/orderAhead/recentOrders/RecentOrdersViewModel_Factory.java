/*
 * Builds RecentOrdersViewModel instances for Dagger from twelve stored providers. The constructor
 * or create() keeps the providers. get() resolves every provider and hands the results to
 * newInstance, which passes them in the same order to the view model's constructor. A caller that
 * already holds resolved objects can call newInstance directly and skip the providers. Nothing is
 * cached, so each get() produces a separate view model.
 */
package com.taltelin.mobile.orderAhead.recentOrders;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCreateOrder;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchAdvanceOrderTimeSlot;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCustomer;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchProductDetails;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchRecentOrders;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchSameDayTimeSlot;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentOrdersViewModel_Factory implements Factory<RecentOrdersViewModel> {
  /**
   * Each of the twelve provider fields is read exactly once per get() call. Whether repeated reads
   * return one shared object or fresh ones depends on how the binding is scoped elsewhere, not on
   * this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<UseCaseFetchRecentOrders> useCaseFetchRecentOrdersProvider;

  private final Provider<UseCaseFetchProductDetails> useCaseFetchProductDetailsProvider;

  private final Provider<UseCaseFetchAdvanceOrderTimeSlot> useCaseFetchAdvanceOrderTimeSlotProvider;

  private final Provider<UseCaseFetchSameDayTimeSlot> useCaseFetchSameDayTimeSlotProvider;

  private final Provider<UseCaseCreateOrder> useCaseCreateOrderProvider;

  private final Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider;

  private final Provider<UseCaseFetchCustomer> useCaseFetchCustomerProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  /**
   * The constructor only stores the providers and calls none of them. Building this factory
   * therefore triggers no dependency work until get() is invoked.
   */
  public RecentOrdersViewModel_Factory(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UseCaseFetchRecentOrders> useCaseFetchRecentOrdersProvider,
      Provider<UseCaseFetchProductDetails> useCaseFetchProductDetailsProvider,
      Provider<UseCaseFetchAdvanceOrderTimeSlot> useCaseFetchAdvanceOrderTimeSlotProvider,
      Provider<UseCaseFetchSameDayTimeSlot> useCaseFetchSameDayTimeSlotProvider,
      Provider<UseCaseCreateOrder> useCaseCreateOrderProvider,
      Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider,
      Provider<UseCaseFetchCustomer> useCaseFetchCustomerProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.useCaseFetchRecentOrdersProvider = useCaseFetchRecentOrdersProvider;
    this.useCaseFetchProductDetailsProvider = useCaseFetchProductDetailsProvider;
    this.useCaseFetchAdvanceOrderTimeSlotProvider = useCaseFetchAdvanceOrderTimeSlotProvider;
    this.useCaseFetchSameDayTimeSlotProvider = useCaseFetchSameDayTimeSlotProvider;
    this.useCaseCreateOrderProvider = useCaseCreateOrderProvider;
    this.useCaseAddCartProductProvider = useCaseAddCartProductProvider;
    this.useCaseFetchCustomerProvider = useCaseFetchCustomerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates the arguments of newInstance left to right, so the providers are resolved in
   * declaration order, from context through analytics. If one of them throws, the providers after
   * it are never called and no view model is built. For example, two get() calls make two distinct
   * view models and call each provider twice.
   */
  @Override
  public RecentOrdersViewModel get() {
    return newInstance(contextProvider.get(), componentProvider.get(), viewMapperProvider.get(), userManagerComponentProvider.get(), useCaseFetchRecentOrdersProvider.get(), useCaseFetchProductDetailsProvider.get(), useCaseFetchAdvanceOrderTimeSlotProvider.get(), useCaseFetchSameDayTimeSlotProvider.get(), useCaseCreateOrderProvider.get(), useCaseAddCartProductProvider.get(), useCaseFetchCustomerProvider.get(), analyticsProvider.get());
  }

  /**
   * create() is a static wrapper around the constructor with the same twelve providers in the same
   * order, so callers need not name the constructor.
   */
  public static RecentOrdersViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UseCaseFetchRecentOrders> useCaseFetchRecentOrdersProvider,
      Provider<UseCaseFetchProductDetails> useCaseFetchProductDetailsProvider,
      Provider<UseCaseFetchAdvanceOrderTimeSlot> useCaseFetchAdvanceOrderTimeSlotProvider,
      Provider<UseCaseFetchSameDayTimeSlot> useCaseFetchSameDayTimeSlotProvider,
      Provider<UseCaseCreateOrder> useCaseCreateOrderProvider,
      Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider,
      Provider<UseCaseFetchCustomer> useCaseFetchCustomerProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new RecentOrdersViewModel_Factory(contextProvider, componentProvider, viewMapperProvider, userManagerComponentProvider, useCaseFetchRecentOrdersProvider, useCaseFetchProductDetailsProvider, useCaseFetchAdvanceOrderTimeSlotProvider, useCaseFetchSameDayTimeSlotProvider, useCaseCreateOrderProvider, useCaseAddCartProductProvider, useCaseFetchCustomerProvider, analyticsProvider);
  }

  /**
   * newInstance is the single place the view model's constructor is called, and get() delegates to
   * it. The twelve parameter types are all different, so arguments placed in the wrong order fail
   * to compile rather than being wired into the wrong slot.
   */
  public static RecentOrdersViewModel newInstance(Context context, OrderAheadComponent component,
      OrderAheadViewMapper viewMapper, TaltelinUserManagerComponent userManagerComponent,
      UseCaseFetchRecentOrders useCaseFetchRecentOrders,
      UseCaseFetchProductDetails useCaseFetchProductDetails,
      UseCaseFetchAdvanceOrderTimeSlot useCaseFetchAdvanceOrderTimeSlot,
      UseCaseFetchSameDayTimeSlot useCaseFetchSameDayTimeSlot,
      UseCaseCreateOrder useCaseCreateOrder, UseCaseAddCartProduct useCaseAddCartProduct,
      UseCaseFetchCustomer useCaseFetchCustomer, OrderAheadAnalytics analytics) {
    // The argument order here must follow the view model constructor's parameter list. Adding a
    // dependency to that constructor means adding a provider field, constructor and create()
    // parameter, and a get() argument in matching positions.
    return new RecentOrdersViewModel(context, component, viewMapper, userManagerComponent, useCaseFetchRecentOrders, useCaseFetchProductDetails, useCaseFetchAdvanceOrderTimeSlot, useCaseFetchSameDayTimeSlot, useCaseCreateOrder, useCaseAddCartProduct, useCaseFetchCustomer, analytics);
  }
}
