/*
 * Builds PastPrescriptionDetailsViewModel instances for Dagger from four providers: context,
 * TaltelinContext, prescription history helper and analytics. create only wraps the providers, so
 * no dependency is fetched until get runs. get asks each provider for one value and passes them to
 * newInstance, which calls the constructor.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics;
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastPrescriptionDetailsViewModel_Factory implements Factory<PastPrescriptionDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<PrescriptionHistoryHelper> helperProvider;

  private final Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider;

  public PastPrescriptionDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<PrescriptionHistoryHelper> helperProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.helperProvider = helperProvider;
    this.historyAnalyticsProvider = historyAnalyticsProvider;
  }

  /**
   * Each call asks every provider again, so whether the dependencies are shared between view
   * models depends on how those providers are scoped.
   */
  @Override
  public PastPrescriptionDetailsViewModel get() {
    // Argument order must match the view model's constructor: context, TaltelinContext, helper,
    // analytics.
    return newInstance(contextProvider.get(), taltelinContextProvider.get(), helperProvider.get(), historyAnalyticsProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling any of them.
   */
  public static PastPrescriptionDetailsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<TaltelinContext> taltelinContextProvider,
      Provider<PrescriptionHistoryHelper> helperProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    return new PastPrescriptionDetailsViewModel_Factory(contextProvider, taltelinContextProvider, helperProvider, historyAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers; the new keyword means
   * every call returns a separate view model.
   */
  public static PastPrescriptionDetailsViewModel newInstance(Context context,
      TaltelinContext taltelinContext, PrescriptionHistoryHelper helper,
      PrescriptionHistoryAnalytics historyAnalytics) {
    return new PastPrescriptionDetailsViewModel(context, taltelinContext, helper, historyAnalytics);
  }
}
