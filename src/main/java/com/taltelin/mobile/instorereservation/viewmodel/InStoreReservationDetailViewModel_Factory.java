/*
 * Supplies InStoreReservationDetailViewModel through Dagger's Factory interface. Its single
 * dependency, the reservation analytics wrapper, is fetched from its provider at each get() and
 * passed to newInstance(), which calls the constructor.
 */
package com.taltelin.mobile.instorereservation.viewmodel;

import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreReservationDetailViewModel_Factory implements Factory<InStoreReservationDetailViewModel> {
  private final Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider;

  public InStoreReservationDetailViewModel_Factory(
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public InStoreReservationDetailViewModel get() {
    // A new view model is built on every call, because nothing here caches the result.
    return newInstance(analyticsWrapperProvider.get());
  }

  public static InStoreReservationDetailViewModel_Factory create(
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider) {
    return new InStoreReservationDetailViewModel_Factory(analyticsWrapperProvider);
  }

  public static InStoreReservationDetailViewModel newInstance(
      ReservationAnalyticsWrapper analyticsWrapper) {
    return new InStoreReservationDetailViewModel(analyticsWrapper);
  }
}
