/*
 * Creates ReturnsViewModel instances for dependency injection from four providers: the
 * submit-return interactor, analytics, the seller data mapper and the banner. get reads each
 * provider once per call and passes the values to newInstance, so every call yields a new view
 * model. create only stores the providers, and newInstance lets a caller that already holds the
 * four values skip the providers.
 */
package com.taltelin.mobile.returns;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.returns.analytics.ReturnsAnalytics;
import com.taltelin.mobile.returns.network.SubmitReturnInteractor;
import com.taltelin.mobile.returns.view.common.SellerDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsViewModel_Factory implements Factory<ReturnsViewModel> {
  private final Provider<SubmitReturnInteractor> interactorProvider;

  private final Provider<ReturnsAnalytics> analyticsProvider;

  private final Provider<SellerDataMapper> sellerDataMapperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public ReturnsViewModel_Factory(Provider<SubmitReturnInteractor> interactorProvider,
      Provider<ReturnsAnalytics> analyticsProvider,
      Provider<SellerDataMapper> sellerDataMapperProvider, Provider<TaltelinBanner> bannerProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.sellerDataMapperProvider = sellerDataMapperProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public ReturnsViewModel get() {
    // Nothing is cached, so two calls give two distinct view models, each built from whatever the
    // providers return at that moment.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), sellerDataMapperProvider.get(), bannerProvider.get());
  }

  public static ReturnsViewModel_Factory create(
      Provider<SubmitReturnInteractor> interactorProvider,
      Provider<ReturnsAnalytics> analyticsProvider,
      Provider<SellerDataMapper> sellerDataMapperProvider, Provider<TaltelinBanner> bannerProvider) {
    return new ReturnsViewModel_Factory(interactorProvider, analyticsProvider, sellerDataMapperProvider, bannerProvider);
  }

  public static ReturnsViewModel newInstance(SubmitReturnInteractor interactor,
      ReturnsAnalytics analytics, SellerDataMapper sellerDataMapper, TaltelinBanner banner) {
    return new ReturnsViewModel(interactor, analytics, sellerDataMapper, banner);
  }
}
