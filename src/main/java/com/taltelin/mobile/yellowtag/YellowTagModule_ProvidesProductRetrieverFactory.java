/*
 * Supplies a ProductRetriever by calling YellowTagModule's providesProductRetriever with one value
 * from each of the two providers. get() resolves both providers on every call and goes through the
 * static helper, which rejects a null result.
 */
package com.taltelin.mobile.yellowtag;

import com.taltelin.mobile.commons.contract.ProductRetriever;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.yellowtag.service.ws.YellowTagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a ProductRetriever through YellowTagModule, pulling a fresh
 * YellowTagApi and TaltelinBanner from their providers on each get().
 */
public final class YellowTagModule_ProvidesProductRetrieverFactory implements Factory<ProductRetriever> {
  private final YellowTagModule module;

  private final Provider<YellowTagApi> yellowTagApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public YellowTagModule_ProvidesProductRetrieverFactory(YellowTagModule module,
      Provider<YellowTagApi> yellowTagApiProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    this.module = module;
    this.yellowTagApiProvider = yellowTagApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ProductRetriever get() {
    // Providers are resolved here, not at construction, so the dependencies' own bindings decide
    // whether the same instances come back on later calls.
    return providesProductRetriever(module, yellowTagApiProvider.get(), taltelinBannerProvider.get());
  }

  /**
   * Static entry point that only stores its arguments; nothing is resolved until get() runs.
   */
  public static YellowTagModule_ProvidesProductRetrieverFactory create(YellowTagModule module,
      Provider<YellowTagApi> yellowTagApiProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    return new YellowTagModule_ProvidesProductRetrieverFactory(module, yellowTagApiProvider, taltelinBannerProvider);
  }

  public static ProductRetriever providesProductRetriever(YellowTagModule instance,
      YellowTagApi yellowTagApi, TaltelinBanner taltelinBanner) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductRetriever(yellowTagApi, taltelinBanner));
  }
}
