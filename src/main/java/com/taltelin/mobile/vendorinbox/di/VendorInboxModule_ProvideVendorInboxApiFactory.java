/*
 * Supplies the Dagger graph with a VendorInboxApi. get() takes a Retrofit from the provider on
 * each call and hands it to the module's provideVendorInboxApi. The static create and
 * provideVendorInboxApi methods let callers build the factory or the API without an instance.
 */
package com.taltelin.mobile.vendorinbox.di;

import com.taltelin.mobile.vendorinbox.network.VendorInboxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VendorInboxModule_ProvideVendorInboxApiFactory implements Factory<VendorInboxApi> {
  private final Provider<Retrofit> retrofitProvider;

  public VendorInboxModule_ProvideVendorInboxApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VendorInboxApi get() {
    // Nothing is cached here, so each get() reads the provider and calls the module again.
    return provideVendorInboxApi(retrofitProvider.get());
  }

  public static VendorInboxModule_ProvideVendorInboxApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new VendorInboxModule_ProvideVendorInboxApiFactory(retrofitProvider);
  }

  public static VendorInboxApi provideVendorInboxApi(Retrofit retrofit) {
    // The module must not return null; the precondition check throws if it does.
    return Preconditions.checkNotNullFromProvides(VendorInboxModule.INSTANCE.provideVendorInboxApi(retrofit));
  }
}
