/*
 * Supplies UseCaseSearchAnalytics objects to Dagger from five providers covering search analytics,
 * alert and modality drawer analytics, coupon analytic actions and stored preferences. The
 * constructor and create only keep the providers and resolve nothing. Each get() call pulls one
 * value from every provider and passes them to newInstance. newInstance is the bare constructor
 * call, so tests or hand wiring can build the use case from ready objects without any providers.
 */
package com.taltelin.mobile.home.search.viewmodel.usecase;

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseSearchAnalytics_Factory implements Factory<UseCaseSearchAnalytics> {
  /**
   * The providers are held unresolved so that each get() asks again. Whether the same wrapper
   * object comes back every time depends on how the provider is bound, not on this class.
   */
  private final Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider;

  private final Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider;

  private final Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider;

  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public UseCaseSearchAnalytics_Factory(
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.searchAnalyticsWrapperProvider = searchAnalyticsWrapperProvider;
    this.displayAlertAnalyticsWrapperProvider = displayAlertAnalyticsWrapperProvider;
    this.engageModalityDrawerAnalyticsWrapperProvider = engageModalityDrawerAnalyticsWrapperProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public UseCaseSearchAnalytics get() {
    // Each provider is queried exactly once per call, in constructor-argument order. The values go
    // positionally into newInstance, so that order must stay in step with newInstance's parameters
    // and the UseCaseSearchAnalytics constructor. Two calls yield two separate use case objects.
    return newInstance(searchAnalyticsWrapperProvider.get(), displayAlertAnalyticsWrapperProvider.get(), engageModalityDrawerAnalyticsWrapperProvider.get(), productCouponAnalyticActionManagerProvider.get(), taltelinPreferencesManagerProvider.get());
  }

  /**
   * Builds a new factory around the same five providers on every call. Unlike a no-argument
   * factory, there is no shared singleton here because each instance is tied to its providers.
   */
  public static UseCaseSearchAnalytics_Factory create(
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new UseCaseSearchAnalytics_Factory(searchAnalyticsWrapperProvider, displayAlertAnalyticsWrapperProvider, engageModalityDrawerAnalyticsWrapperProvider, productCouponAnalyticActionManagerProvider, taltelinPreferencesManagerProvider);
  }

  /**
   * Performs no null checks of its own. Whatever the five arguments are, they reach the
   * UseCaseSearchAnalytics constructor unchanged and in this order.
   */
  public static UseCaseSearchAnalytics newInstance(SearchAnalyticsWrapper searchAnalyticsWrapper,
      DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper,
      EngageModalityDrawerAnalyticsWrapper engageModalityDrawerAnalyticsWrapper,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new UseCaseSearchAnalytics(searchAnalyticsWrapper, displayAlertAnalyticsWrapper, engageModalityDrawerAnalyticsWrapper, productCouponAnalyticActionManager, taltelinPreferencesManager);
  }
}
