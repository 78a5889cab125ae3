/*
 * Fills a FreshDealsFragment's injected fields: the base fragment's Android injector, an
 * OrderAheadNavigatorManager and an OrderAheadAnalytics. The providers are stored when the
 * injector is built, and each injectMembers call reads each of them once and hands the values to
 * per-field static setters. Unlike the department fragment's injector, it sets no
 * ViewModelProvider.Factory, so this fragment gets only navigation and analytics from Dagger.
 */
package com.taltelin.mobile.orderAhead.freshDeals;

import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics;
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FreshDealsFragment_MembersInjector implements MembersInjector<FreshDealsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  private final Provider<OrderAheadAnalytics> analyticsProvider;

  public FreshDealsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FreshDealsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadAnalytics> analyticsProvider) {
    return new FreshDealsFragment_MembersInjector(androidInjectorProvider, navigatorManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FreshDealsFragment instance) {
    // The supertype's androidInjector is set before the fragment's own fields, as JSR-330
    // requires, so base-class setup is in place before subclass fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment.navigatorManager")
  public static void injectNavigatorManager(FreshDealsFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment.analytics")
  public static void injectAnalytics(FreshDealsFragment instance, OrderAheadAnalytics analytics) {
    // A direct assignment like this needs the analytics field to stay non-private and in this
    // package. A null from the provider is stored unchecked.
    instance.analytics = analytics;
  }
}
