/*
 * Builds InStoreReservationService for Dagger from an InStoreReservationApi and the current
 * TaltelinBanner. get() pulls both values from their providers on every call and passes them to
 * newInstance, which calls the service constructor. Because no instance is cached here, whether
 * the service is shared depends on how the binding is scoped in the component.
 */
package com.taltelin.mobile.instorereservation.service;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * InStoreReservationService Dagger provider
 */
public final class InStoreReservationService_Factory implements Factory<InStoreReservationService> {
  /**
   * Supplies the API the service receives as its first constructor argument.
   */
  private final Provider<InStoreReservationApi> inStoreReservationApiProvider;

  /**
   * Supplies the banner the service receives as its second constructor argument.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  public InStoreReservationService_Factory(
      Provider<InStoreReservationApi> inStoreReservationApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.inStoreReservationApiProvider = inStoreReservationApiProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public InStoreReservationService get() {
    // Both dependencies are resolved on each call, in the same order as the constructor
    // parameters.
    return newInstance(inStoreReservationApiProvider.get(), bannerProvider.get());
  }

  /**
   * Static entry point the component uses to wire this factory from its providers.
   */
  public static InStoreReservationService_Factory create(
      Provider<InStoreReservationApi> inStoreReservationApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new InStoreReservationService_Factory(inStoreReservationApiProvider, bannerProvider);
  }

  /**
   * Static helper that builds the service directly from values the caller has already resolved.
   */
  public static InStoreReservationService newInstance(InStoreReservationApi inStoreReservationApi,
      TaltelinBanner banner) {
    return new InStoreReservationService(inStoreReservationApi, banner);
  }
}
