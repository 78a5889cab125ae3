/*
 * Creates InStoreReservationViewModel for Dagger from five providers: the reservation manager, the
 * selectors object, the Android Context, the analytics wrapper and the banner. The constructor
 * only stores the providers, so nothing is resolved until get(). get() asks each provider once per
 * call and forwards the results to newInstance(). create() and the public constructor are
 * interchangeable ways to build the factory.
 */
package com.taltelin.mobile.instorereservation.viewmodel;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.instorereservation.InStoreReservationManager;
import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no mutable state, so one factory can serve any number of get() calls, and each call yields
 * a separate view model.
 */
public final class InStoreReservationViewModel_Factory implements Factory<InStoreReservationViewModel> {
  private final Provider<InStoreReservationManager> inStoreReservationManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public InStoreReservationViewModel_Factory(
      Provider<InStoreReservationManager> inStoreReservationManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider,
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.inStoreReservationManagerProvider = inStoreReservationManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.contextProvider = contextProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public InStoreReservationViewModel get() {
    // The argument order here must match newInstance() and the view model constructor. The five
    // types are all distinct, so a mismatch fails to compile rather than silently swapping values.
    return newInstance(inStoreReservationManagerProvider.get(), lafSelectorsProvider.get(), contextProvider.get(), analyticsWrapperProvider.get(), taltelinBannerProvider.get());
  }

  public static InStoreReservationViewModel_Factory create(
      Provider<InStoreReservationManager> inStoreReservationManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider,
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new InStoreReservationViewModel_Factory(inStoreReservationManagerProvider, lafSelectorsProvider, contextProvider, analyticsWrapperProvider, taltelinBannerProvider);
  }

  /**
   * Callers that hold real instances rather than providers can use this directly.
   */
  public static InStoreReservationViewModel newInstance(
      InStoreReservationManager inStoreReservationManager, LAFSelectors lafSelectors,
      Context context, ReservationAnalyticsWrapper analyticsWrapper, TaltelinBanner taltelinBanner) {
    return new InStoreReservationViewModel(inStoreReservationManager, lafSelectors, context, analyticsWrapper, taltelinBanner);
  }
}
