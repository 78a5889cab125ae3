/*
 * Builds PrescriptionHistoryDetailsViewModel instances for Dagger from a context provider and an
 * analytics provider. get fetches one value from each provider and hands them to newInstance,
 * which calls the constructor.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details;

import android.content.Context;

import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionHistoryDetailsViewModel_Factory implements Factory<PrescriptionHistoryDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider;

  public PrescriptionHistoryDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.historyAnalyticsProvider = historyAnalyticsProvider;
  }

  @Override
  public PrescriptionHistoryDetailsViewModel get() {
    // Arguments follow the constructor's order: context first, then analytics.
    return newInstance(contextProvider.get(), historyAnalyticsProvider.get());
  }

  public static PrescriptionHistoryDetailsViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    // Only stores the two providers; nothing is fetched until get is called.
    return new PrescriptionHistoryDetailsViewModel_Factory(contextProvider, historyAnalyticsProvider);
  }

  public static PrescriptionHistoryDetailsViewModel newInstance(Context context,
      PrescriptionHistoryAnalytics historyAnalytics) {
    // Calls the constructor directly, so each call yields a new view model.
    return new PrescriptionHistoryDetailsViewModel(context, historyAnalytics);
  }
}
