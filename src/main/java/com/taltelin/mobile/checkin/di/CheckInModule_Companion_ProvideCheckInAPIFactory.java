/*
 * Supplies CheckInApi by passing a Retrofit instance from its provider to the companion object's
 * provideCheckInAPI. get() resolves Retrofit on every call, and the static method lets component
 * code call the provision directly with a Retrofit it already holds.
 */
package com.taltelin.mobile.checkin.di;

import com.taltelin.mobile.checkin.network.CheckInApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckInModule_Companion_ProvideCheckInAPIFactory implements Factory<CheckInApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CheckInModule_Companion_ProvideCheckInAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckInApi get() {
    return provideCheckInAPI(retrofitProvider.get());
  }

  public static CheckInModule_Companion_ProvideCheckInAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CheckInModule_Companion_ProvideCheckInAPIFactory(retrofitProvider);
  }

  public static CheckInApi provideCheckInAPI(Retrofit retrofit) {
    // A null from the provision throws a NullPointerException here, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(CheckInModule.Companion.provideCheckInAPI(retrofit));
  }
}
