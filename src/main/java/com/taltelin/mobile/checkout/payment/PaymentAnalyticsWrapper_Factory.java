/*
 * Builds PaymentAnalyticsWrapper objects for Dagger from three providers kept as fields: banner
 * analytics, an Android Context and a Firebase analytics interceptor. Each get() resolves all
 * three and passes them, in that order, to newInstance, which forwards them to the constructor.
 * The static create() builds the factory itself from the same three providers.
 */
package com.taltelin.mobile.checkout.payment;

import android.content.Context;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentAnalyticsWrapper_Factory implements Factory<PaymentAnalyticsWrapper> {
  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public PaymentAnalyticsWrapper_Factory(Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<Context> contextProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public PaymentAnalyticsWrapper get() {
    // The providers are resolved left to right on every call, so each wrapper gets whatever
    // instances the providers hand out at that moment; this factory keeps no result between calls.
    return newInstance(bannerAnalyticsProvider.get(), contextProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static PaymentAnalyticsWrapper_Factory create(
      Provider<BannerAnalytics> bannerAnalyticsProvider, Provider<Context> contextProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new PaymentAnalyticsWrapper_Factory(bannerAnalyticsProvider, contextProvider, firebaseAnalyticsProvider);
  }

  public static PaymentAnalyticsWrapper newInstance(BannerAnalytics bannerAnalytics,
      Context context, FirebaseAnalyticsInterceptor firebaseAnalytics) {
    return new PaymentAnalyticsWrapper(bannerAnalytics, context, firebaseAnalytics);
  }
}
