/*
 * Dagger factory that builds a CouponAddInteractor from a web service adapter provider and an
 * analytics interactor provider. Each get() asks both providers for a value and passes them to
 * newInstance, which constructs a new interactor. create is the static entry point that wraps the
 * providers. newInstance also lets callers pass both dependencies directly, with no providers
 * involved.
 */
package com.taltelin.mobile.coupon.reformation.interactor;

import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor;
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponAddInteractor_Factory implements Factory<CouponAddInteractor> {
  /**
   * Read only inside get(), one call per interactor built.
   */
  private final Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider;

  private final Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider;

  public CouponAddInteractor_Factory(
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider) {
    this.couponWebServiceAdapterProvider = couponWebServiceAdapterProvider;
    this.couponServiceAnalyticsInteractorProvider = couponServiceAnalyticsInteractorProvider;
  }

  @Override
  public CouponAddInteractor get() {
    // The providers are resolved in argument order on every call, so no interactor instance is
    // cached here.
    return newInstance(couponWebServiceAdapterProvider.get(), couponServiceAnalyticsInteractorProvider.get());
  }

  public static CouponAddInteractor_Factory create(
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider) {
    return new CouponAddInteractor_Factory(couponWebServiceAdapterProvider, couponServiceAnalyticsInteractorProvider);
  }

  /**
   * The arguments are passed to the constructor unchanged and in the same order.
   */
  public static CouponAddInteractor newInstance(CouponWebServiceAdapter couponWebServiceAdapter,
      CouponServiceAnalyticsInteractor couponServiceAnalyticsInteractor) {
    return new CouponAddInteractor(couponWebServiceAdapter, couponServiceAnalyticsInteractor);
  }
}
