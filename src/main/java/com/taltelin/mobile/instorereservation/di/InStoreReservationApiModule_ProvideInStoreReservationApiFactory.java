/*
 * Supplies InStoreReservationApi to the Dagger graph by passing a Retrofit instance to
 * InStoreReservationApiModule. Each get() call pulls Retrofit from its provider and hands it to
 * the static provideInStoreReservationApi, which callers that already hold a Retrofit can also use
 * directly.
 */
package com.taltelin.mobile.instorereservation.di;

import com.taltelin.mobile.instorereservation.service.InStoreReservationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * InStoreReservationApi Dagger provider
 */
public final class InStoreReservationApiModule_ProvideInStoreReservationApiFactory implements Factory<InStoreReservationApi> {
  /**
   * Module instance whose provideInStoreReservationApi method builds the API object.
   */
  private final InStoreReservationApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InStoreReservationApiModule_ProvideInStoreReservationApiFactory(
      InStoreReservationApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InStoreReservationApi get() {
    // This factory keeps no cached instance, so each call asks the module again with whatever
    // Retrofit the provider returns.
    return provideInStoreReservationApi(module, retrofitProvider.get());
  }

  /**
   * Static entry point the component uses to wire this factory from its own module and Retrofit
   * provider.
   */
  public static InStoreReservationApiModule_ProvideInStoreReservationApiFactory create(
      InStoreReservationApiModule module, Provider<Retrofit> retrofitProvider) {
    return new InStoreReservationApiModule_ProvideInStoreReservationApiFactory(module, retrofitProvider);
  }

  public static InStoreReservationApi provideInStoreReservationApi(
      InStoreReservationApiModule instance, Retrofit retrofit) {
    // If the module method returns null, Dagger throws here instead of letting null reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInStoreReservationApi(retrofit));
  }
}
