/*
 * Builds PredictiveSearchClient instances for Dagger. On each get() call it takes a
 * ProductCatalogApi and a ProductSearchEventHelper from their providers and passes them to the
 * constructor through newInstance. create wraps the two providers in a factory, and newInstance
 * can also be called directly with ready-made dependencies.
 */
package com.taltelin.mobile.commons.service;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PredictiveSearchClient_Factory implements Factory<PredictiveSearchClient> {
  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<ProductSearchEventHelper> productSearchEventHelperProvider;

  public PredictiveSearchClient_Factory(Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<ProductSearchEventHelper> productSearchEventHelperProvider) {
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.productSearchEventHelperProvider = productSearchEventHelperProvider;
  }

  @Override
  public PredictiveSearchClient get() {
    // Both providers are asked again on every call and a new client is built each time, so whether
    // clients share dependencies depends on how those providers are scoped.
    return newInstance(productCatalogApiProvider.get(), productSearchEventHelperProvider.get());
  }

  public static PredictiveSearchClient_Factory create(
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<ProductSearchEventHelper> productSearchEventHelperProvider) {
    return new PredictiveSearchClient_Factory(productCatalogApiProvider, productSearchEventHelperProvider);
  }

  public static PredictiveSearchClient newInstance(ProductCatalogApi productCatalogApi,
      ProductSearchEventHelper productSearchEventHelper) {
    return new PredictiveSearchClient(productCatalogApi, productSearchEventHelper);
  }
}
