/*
 * Builds SearchAnalyticsWrapper objects for Dagger from eight providers: telemetry, preferences,
 * user ids, environment, banner, selectors, an Android Context and ProductCouponAnalytics. The
 * constructor or create stores them. get() resolves each provider once and forwards the values to
 * newInstance, which invokes the wrapper constructor. ProductCouponAnalytics_Factory can build the
 * ProductCouponAnalytics dependency, so this factory can sit downstream of that one in the same
 * graph.
 */
package com.taltelin.mobile.home.search.analytics;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.home.search.ProductCouponAnalytics;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.user.domain.UserScopeIds;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAnalyticsWrapper_Factory implements Factory<SearchAnalyticsWrapper> {
  /**
   * All eight provider fields are final and assigned once in the constructor. None of them is
   * resolved until get() runs.
   */
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<UserScopeIds> userScopeIdsProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProductCouponAnalytics> productCouponAnalyticsProvider;

  public SearchAnalyticsWrapper_Factory(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<UserScopeIds> userScopeIdsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Context> contextProvider,
      Provider<ProductCouponAnalytics> productCouponAnalyticsProvider) {
    // Nothing is null-checked, so a missing provider appears only later, as a NullPointerException
    // inside get().
    this.telemeterProvider = telemeterProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.userScopeIdsProvider = userScopeIdsProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.contextProvider = contextProvider;
    this.productCouponAnalyticsProvider = productCouponAnalyticsProvider;
  }

  @Override
  public SearchAnalyticsWrapper get() {
    // The providers are called left to right in constructor order, once each per call, and a new
    // wrapper is built every time. The Context it receives is whatever contextProvider yields at
    // that moment.
    return newInstance(telemeterProvider.get(), taltelinPreferencesManagerProvider.get(), userScopeIdsProvider.get(), applicationEnvironmentComponentProvider.get(), taltelinBannerProvider.get(), lafSelectorsProvider.get(), contextProvider.get(), productCouponAnalyticsProvider.get());
  }

  public static SearchAnalyticsWrapper_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<UserScopeIds> userScopeIdsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Context> contextProvider,
      Provider<ProductCouponAnalytics> productCouponAnalyticsProvider) {
    // Mirrors the factory constructor exactly, parameter for parameter.
    return new SearchAnalyticsWrapper_Factory(telemeterProvider, taltelinPreferencesManagerProvider, userScopeIdsProvider, applicationEnvironmentComponentProvider, taltelinBannerProvider, lafSelectorsProvider, contextProvider, productCouponAnalyticsProvider);
  }

  public static SearchAnalyticsWrapper newInstance(Telemeter telemeter,
      TaltelinPreferencesManager taltelinPreferencesManager, UserScopeIds userScopeIds,
      ApplicationEnvironmentComponent applicationEnvironmentComponent, TaltelinBanner taltelinBanner,
      LAFSelectors lafSelectors, Context context, ProductCouponAnalytics productCouponAnalytics) {
    // Argument order must match the SearchAnalyticsWrapper constructor. All eight types are
    // distinct, so a reordering would be a compile error rather than a silent misassignment.
    return new SearchAnalyticsWrapper(telemeter, taltelinPreferencesManager, userScopeIds, applicationEnvironmentComponent, taltelinBanner, lafSelectors, context, productCouponAnalytics);
  }
}
