/*
 * Dagger factory that produces CouponRemoveInteractor instances. get() pulls the web service
 * adapter and the analytics interactor from their providers and hands them to newInstance, which
 * calls the constructor. Every get() therefore builds a new interactor, while the providers decide
 * whether the dependencies are shared. create and the constructor take the same two providers.
 */
package com.taltelin.mobile.coupon.reformation.interactor;

import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor;
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponRemoveInteractor_Factory implements Factory<CouponRemoveInteractor> {
  /**
   * Stored as a provider so the adapter is fetched when get() runs, not when the factory is built.
   */
  private final Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider;

  private final Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider;

  public CouponRemoveInteractor_Factory(
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider) {
    this.couponWebServiceAdapterProvider = couponWebServiceAdapterProvider;
    this.couponServiceAnalyticsInteractorProvider = couponServiceAnalyticsInteractorProvider;
  }

  @Override
  public CouponRemoveInteractor get() {
    // Both providers are called once per get(), adapter first and analytics second.
    return newInstance(couponWebServiceAdapterProvider.get(), couponServiceAnalyticsInteractorProvider.get());
  }

  public static CouponRemoveInteractor_Factory create(
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider) {
    return new CouponRemoveInteractor_Factory(couponWebServiceAdapterProvider, couponServiceAnalyticsInteractorProvider);
  }

  /**
   * Builds an interactor from values the caller already has, bypassing the providers entirely.
   */
  public static CouponRemoveInteractor newInstance(CouponWebServiceAdapter couponWebServiceAdapter,
      CouponServiceAnalyticsInteractor couponServiceAnalyticsInteractor) {
    return new CouponRemoveInteractor(couponWebServiceAdapter, couponServiceAnalyticsInteractor);
  }
}
