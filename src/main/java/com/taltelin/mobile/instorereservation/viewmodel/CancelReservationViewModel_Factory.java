/*
 * Builds CancelReservationViewModel objects for Dagger by holding one Provider for each
 * constructor dependency and resolving all six only when get() is called. create() wraps the
 * providers in a factory. get() pulls a value from every provider and hands them to newInstance().
 * newInstance() calls the constructor directly, so other code can build the view model without
 * providers. Beyond the final provider fields, no state is kept between calls.
 */
package com.taltelin.mobile.instorereservation.viewmodel;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.instorereservation.InStoreReservationManager;
import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call constructs a new view model. Whether the six dependencies are shared between
 * calls depends on how each Provider is bound, not on this class.
 */
public final class CancelReservationViewModel_Factory implements Factory<CancelReservationViewModel> {
  private final Provider<InStoreReservationManager> reservationManagerProvider;

  private final Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CancelReservationViewModel_Factory(
      Provider<InStoreReservationManager> reservationManagerProvider,
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider,
      Provider<ClickListManager> clickListManagerProvider, Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.reservationManagerProvider = reservationManagerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.clickListManagerProvider = clickListManagerProvider;
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CancelReservationViewModel get() {
    // Providers are resolved in the same order as the constructor's parameters. Adding a
    // dependency means changing the fields, both argument lists and this call together.
    return newInstance(reservationManagerProvider.get(), analyticsWrapperProvider.get(), clickListManagerProvider.get(), contextProvider.get(), bannerProvider.get(), analyticsManagerProvider.get());
  }

  public static CancelReservationViewModel_Factory create(
      Provider<InStoreReservationManager> reservationManagerProvider,
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider,
      Provider<ClickListManager> clickListManagerProvider, Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CancelReservationViewModel_Factory(reservationManagerProvider, analyticsWrapperProvider, clickListManagerProvider, contextProvider, bannerProvider, analyticsManagerProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the six dependencies.
   */
  public static CancelReservationViewModel newInstance(
      InStoreReservationManager reservationManager,
      ReservationAnalyticsWrapper analyticsWrapper, ClickListManager clickListManager,
      Context context, TaltelinBanner banner, AnalyticsManager analyticsManager) {
    return new CancelReservationViewModel(reservationManager, analyticsWrapper, clickListManager, context, banner, analyticsManager);
  }
}
