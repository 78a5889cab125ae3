/*
 * Supplies EmpathySearchApi: each get() takes a Retrofit from the provider and calls the module's
 * providesEmpathySearchApi through the static method, which rejects null. For each call, the
 * module builds a copy of that Retrofit whose only converter is Gson. Every get() therefore yields
 * a service on a fresh Retrofit.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.service.EmpathySearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrichedProductCatalogModule_ProvidesEmpathySearchApiFactory implements Factory<EmpathySearchApi> {
  private final EnrichedProductCatalogModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EnrichedProductCatalogModule_ProvidesEmpathySearchApiFactory(EnrichedProductCatalogModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmpathySearchApi get() {
    // The Retrofit is fetched again on each get(), so nothing is cached in this class.
    return providesEmpathySearchApi(module, retrofitProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvidesEmpathySearchApiFactory create(
      EnrichedProductCatalogModule module, Provider<Retrofit> retrofitProvider) {
    return new EnrichedProductCatalogModule_ProvidesEmpathySearchApiFactory(module, retrofitProvider);
  }

  public static EmpathySearchApi providesEmpathySearchApi(EnrichedProductCatalogModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesEmpathySearchApi(retrofit));
  }
}
