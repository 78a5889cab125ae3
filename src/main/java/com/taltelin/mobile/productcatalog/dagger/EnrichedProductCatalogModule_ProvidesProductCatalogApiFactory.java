/*
 * Supplies ProductCatalogApi: each get() takes a Retrofit from the provider and calls the module's
 * providesProductCatalogApi through the static method, which rejects null. The module rebuilds a
 * Gson-only copy of that Retrofit on every call. Each get() therefore gives a new service on a
 * fresh Retrofit, not one shared with PredictiveSearchClient's argument.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.service.ProductCatalogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrichedProductCatalogModule_ProvidesProductCatalogApiFactory implements Factory<ProductCatalogApi> {
  private final EnrichedProductCatalogModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EnrichedProductCatalogModule_ProvidesProductCatalogApiFactory(EnrichedProductCatalogModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductCatalogApi get() {
    return providesProductCatalogApi(module, retrofitProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvidesProductCatalogApiFactory create(
      EnrichedProductCatalogModule module, Provider<Retrofit> retrofitProvider) {
    return new EnrichedProductCatalogModule_ProvidesProductCatalogApiFactory(module, retrofitProvider);
  }

  public static ProductCatalogApi providesProductCatalogApi(EnrichedProductCatalogModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductCatalogApi(retrofit));
  }
}
