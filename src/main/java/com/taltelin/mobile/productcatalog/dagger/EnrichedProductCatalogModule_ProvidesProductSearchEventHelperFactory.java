/*
 * Supplies ProductSearchEventHelper: get() returns the module's providesProductSearchEventHelper
 * result. That result is the helper the module created once as a field, so every get() on one
 * module instance returns the same helper, the one PredictiveSearchClient also posts to. No
 * provider is held because the module method takes no arguments.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.service.ProductSearchEventHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrichedProductCatalogModule_ProvidesProductSearchEventHelperFactory implements Factory<ProductSearchEventHelper> {
  private final EnrichedProductCatalogModule module;

  public EnrichedProductCatalogModule_ProvidesProductSearchEventHelperFactory(
      EnrichedProductCatalogModule module) {
    this.module = module;
  }

  @Override
  public ProductSearchEventHelper get() {
    return providesProductSearchEventHelper(module);
  }

  public static EnrichedProductCatalogModule_ProvidesProductSearchEventHelperFactory create(
      EnrichedProductCatalogModule module) {
    return new EnrichedProductCatalogModule_ProvidesProductSearchEventHelperFactory(module);
  }

  public static ProductSearchEventHelper providesProductSearchEventHelper(
      EnrichedProductCatalogModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductSearchEventHelper());
  }
}
