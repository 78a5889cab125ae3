/*
 * Supplies the pharmacy back end's Retrofit interface to Dagger. It takes the Retrofit from its
 * provider and hands it to PharmacyModule.providePharmacyApi. Each get() asks the provider again
 * and calls the module method again.
 */
package com.taltelin.mobile.pharmacy.dagger;

import retrofit2.Retrofit;
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PharmacyModule_ProvidePharmacyApiFactory implements Factory<PharmacyApi> {
  private final PharmacyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyModule_ProvidePharmacyApiFactory(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyApi get() {
    return providePharmacyApi(module, retrofitProvider.get());
  }

  public static PharmacyModule_ProvidePharmacyApiFactory create(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PharmacyModule_ProvidePharmacyApiFactory(module, retrofitProvider);
  }

  public static PharmacyApi providePharmacyApi(PharmacyModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, because a @Provides method
    // without @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.providePharmacyApi(retrofit));
  }
}
