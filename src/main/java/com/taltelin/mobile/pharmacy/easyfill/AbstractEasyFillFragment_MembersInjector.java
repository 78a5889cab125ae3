/*
 * Dagger members injector for AbstractEasyFillFragment. It keeps two providers and, on each
 * injectMembers call, gets a fresh value from each provider. It first injects the base fragment's
 * Android injector through the parent fragment's injector, then sets the pharmacyAnalytics field.
 * The static injectPharmacyAnalytics method sets only that field.
 */
package com.taltelin.mobile.pharmacy.easyfill;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbstractEasyFillFragment_MembersInjector implements MembersInjector<AbstractEasyFillFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  public AbstractEasyFillFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
  }

  public static MembersInjector<AbstractEasyFillFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider) {
    return new AbstractEasyFillFragment_MembersInjector(androidInjectorProvider, pharmacyAnalyticsProvider);
  }

  @Override
  public void injectMembers(AbstractEasyFillFragment instance) {
    // The inherited AbstractFragment field is injected before this class's own field.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.easyfill.AbstractEasyFillFragment.pharmacyAnalytics")
  public static void injectPharmacyAnalytics(AbstractEasyFillFragment instance,
      PharmacyAnalytics pharmacyAnalytics) {
    // The field is public, so it is assigned directly with no reflection.
    instance.pharmacyAnalytics = pharmacyAnalytics;
  }
}
