/*
 * Supplies InStoreReservationManager instances to Dagger, each built around a reservation service
 * taken from the stored provider. get() resolves the provider and passes the service to
 * newInstance, which invokes the constructor; create() only captures the provider. Every get()
 * call constructs a new manager.
 */
package com.taltelin.mobile.instorereservation;

import com.taltelin.mobile.instorereservation.service.InStoreReservationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreReservationManager_Factory implements Factory<InStoreReservationManager> {
  private final Provider<InStoreReservationService> inStoreReservationServiceProvider;

  public InStoreReservationManager_Factory(
      Provider<InStoreReservationService> inStoreReservationServiceProvider) {
    this.inStoreReservationServiceProvider = inStoreReservationServiceProvider;
  }

  @Override
  public InStoreReservationManager get() {
    return newInstance(inStoreReservationServiceProvider.get());
  }

  public static InStoreReservationManager_Factory create(
      Provider<InStoreReservationService> inStoreReservationServiceProvider) {
    return new InStoreReservationManager_Factory(inStoreReservationServiceProvider);
  }

  /**
   * Builds a manager from a service already obtained, bypassing the provider.
   */
  public static InStoreReservationManager newInstance(
      InStoreReservationService inStoreReservationService) {
    return new InStoreReservationManager(inStoreReservationService);
  }
}
