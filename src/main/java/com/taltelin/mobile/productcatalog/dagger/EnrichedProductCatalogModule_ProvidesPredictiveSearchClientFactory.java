/*
 * Dagger factory for PredictiveSearchClient. get fetches a ProductCatalogApi from its provider and
 * passes it, with the module, to providesPredictiveSearchClient. That method calls the module
 * method of the same name and throws NullPointerException if the result is null.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.service.PredictiveSearchClient;
import com.taltelin.mobile.commons.service.ProductCatalogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrichedProductCatalogModule_ProvidesPredictiveSearchClientFactory implements Factory<PredictiveSearchClient> {
  private final EnrichedProductCatalogModule module;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  public EnrichedProductCatalogModule_ProvidesPredictiveSearchClientFactory(
      EnrichedProductCatalogModule module,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    this.module = module;
    this.productCatalogApiProvider = productCatalogApiProvider;
  }

  @Override
  public PredictiveSearchClient get() {
    // A ProductCatalogApi is requested and the module method is called on every get; this class
    // caches nothing.
    return providesPredictiveSearchClient(module, productCatalogApiProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvidesPredictiveSearchClientFactory create(
      EnrichedProductCatalogModule module,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    // Does the same as the constructor, so callers can build the factory through a static method.
    return new EnrichedProductCatalogModule_ProvidesPredictiveSearchClientFactory(module, productCatalogApiProvider);
  }

  public static PredictiveSearchClient providesPredictiveSearchClient(
      EnrichedProductCatalogModule instance, ProductCatalogApi productCatalogApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesPredictiveSearchClient(productCatalogApi));
  }
}
