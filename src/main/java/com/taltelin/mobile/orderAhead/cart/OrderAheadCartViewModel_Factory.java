/*
 * Builds OrderAheadCartViewModel instances for Dagger from ten providers: the Android Context, the
 * OrderAheadComponent, the view mapper, analytics, and six use cases for cart products and time
 * slots. get() pulls one value from every provider and hands them to newInstance, which calls the
 * ViewModel constructor in the same parameter order. create mirrors the constructor, and
 * newInstance lets callers build the ViewModel from values they already hold.
 */
package com.taltelin.mobile.orderAhead.cart;

import android.content.Context;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseDeleteCartProduct;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchAdvanceOrderTimeSlot;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCartProducts;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchSameDayTimeSlot;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseSyncCartProduct;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadCartViewModel_Factory implements Factory<OrderAheadCartViewModel> {
  /**
   * The ten provider fields are final and set once in the constructor. Each is read only in get(),
   * so a provider that is null or fails shows up there rather than at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  private final Provider<UseCaseFetchAdvanceOrderTimeSlot> useCaseFetchAdvanceOrderTimeSlotProvider;

  private final Provider<UseCaseFetchSameDayTimeSlot> useCaseFetchSameDayTimeSlotProvider;

  private final Provider<UseCaseDeleteCartProduct> useCaseDeleteCartProductProvider;

  private final Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  private final Provider<UseCaseFetchCartProducts> useCaseFetchCartProductsProvider;

  private final Provider<UseCaseSyncCartProduct> useCaseSyncCartProductProvider;

  public OrderAheadCartViewModel_Factory(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<UseCaseFetchAdvanceOrderTimeSlot> useCaseFetchAdvanceOrderTimeSlotProvider,
      Provider<UseCaseFetchSameDayTimeSlot> useCaseFetchSameDayTimeSlotProvider,
      Provider<UseCaseDeleteCartProduct> useCaseDeleteCartProductProvider,
      Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider,
      Provider<OrderAheadAnalytics> analyticsProvider,
      Provider<UseCaseFetchCartProducts> useCaseFetchCartProductsProvider,
      Provider<UseCaseSyncCartProduct> useCaseSyncCartProductProvider) {
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
    this.useCaseFetchAdvanceOrderTimeSlotProvider = useCaseFetchAdvanceOrderTimeSlotProvider;
    this.useCaseFetchSameDayTimeSlotProvider = useCaseFetchSameDayTimeSlotProvider;
    this.useCaseDeleteCartProductProvider = useCaseDeleteCartProductProvider;
    this.useCaseAddCartProductProvider = useCaseAddCartProductProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseFetchCartProductsProvider = useCaseFetchCartProductsProvider;
    this.useCaseSyncCartProductProvider = useCaseSyncCartProductProvider;
  }

  @Override
  public OrderAheadCartViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order. If
    // one throws, the later ones are not asked and no ViewModel is built. Every call queries all
    // ten again, so two get() calls yield two separate ViewModel objects, each built from whatever
    // the providers return at that moment.
    return newInstance(contextProvider.get(), componentProvider.get(), viewMapperProvider.get(), useCaseFetchAdvanceOrderTimeSlotProvider.get(), useCaseFetchSameDayTimeSlotProvider.get(), useCaseDeleteCartProductProvider.get(), useCaseAddCartProductProvider.get(), analyticsProvider.get(), useCaseFetchCartProductsProvider.get(), useCaseSyncCartProductProvider.get());
  }

  /**
   * Same as the constructor; it gives callers a static entry point that returns the factory.
   */
  public static OrderAheadCartViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider,
      Provider<UseCaseFetchAdvanceOrderTimeSlot> useCaseFetchAdvanceOrderTimeSlotProvider,
      Provider<UseCaseFetchSameDayTimeSlot> useCaseFetchSameDayTimeSlotProvider,
      Provider<UseCaseDeleteCartProduct> useCaseDeleteCartProductProvider,
      Provider<UseCaseAddCartProduct> useCaseAddCartProductProvider,
      Provider<OrderAheadAnalytics> analyticsProvider,
      Provider<UseCaseFetchCartProducts> useCaseFetchCartProductsProvider,
      Provider<UseCaseSyncCartProduct> useCaseSyncCartProductProvider) {
    return new OrderAheadCartViewModel_Factory(contextProvider, componentProvider, viewMapperProvider, useCaseFetchAdvanceOrderTimeSlotProvider, useCaseFetchSameDayTimeSlotProvider, useCaseDeleteCartProductProvider, useCaseAddCartProductProvider, analyticsProvider, useCaseFetchCartProductsProvider, useCaseSyncCartProductProvider);
  }

  public static OrderAheadCartViewModel newInstance(Context context,
      OrderAheadComponent component, OrderAheadViewMapper viewMapper,
      UseCaseFetchAdvanceOrderTimeSlot useCaseFetchAdvanceOrderTimeSlot,
      UseCaseFetchSameDayTimeSlot useCaseFetchSameDayTimeSlot,
      UseCaseDeleteCartProduct useCaseDeleteCartProduct,
      UseCaseAddCartProduct useCaseAddCartProduct, OrderAheadAnalytics analytics,
      UseCaseFetchCartProducts useCaseFetchCartProducts,
      UseCaseSyncCartProduct useCaseSyncCartProduct) {
    // The argument order is tied to the OrderAheadCartViewModel constructor's parameter list.
    // Adding, removing or reordering a constructor parameter means changing this call, get(),
    // create and the constructor above together.
    return new OrderAheadCartViewModel(context, component, viewMapper, useCaseFetchAdvanceOrderTimeSlot, useCaseFetchSameDayTimeSlot, useCaseDeleteCartProduct, useCaseAddCartProduct, analytics, useCaseFetchCartProducts, useCaseSyncCartProduct);
  }
}
