/*
 * Builds SBGProductConverter instances for Dagger from four providers: a product cache repository,
 * an Android Context, an exceptions cache repository and LAFSelectors. The constructor and create
 * only store the providers, so nothing is resolved until get runs. get pulls one value from each
 * provider and passes them to newInstance, which is where this factory calls the converter's
 * constructor.
 */
package com.taltelin.mobile.esbg.model.data;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository;
import com.taltelin.mobile.esbg.repository.ProductCacheRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SBGProductConverter_Factory implements Factory<SBGProductConverter> {
  private final Provider<ProductCacheRepository> productCacheRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExceptionsCacheRepository> productExceptionRepositoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public SBGProductConverter_Factory(
      Provider<ProductCacheRepository> productCacheRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExceptionsCacheRepository> productExceptionRepositoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.productCacheRepositoryProvider = productCacheRepositoryProvider;
    this.contextProvider = contextProvider;
    this.productExceptionRepositoryProvider = productExceptionRepositoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public SBGProductConverter get() {
    // Each call resolves all four providers in parameter order and constructs a new converter; any
    // sharing of a single converter has to come from outside this factory.
    return newInstance(productCacheRepositoryProvider.get(), contextProvider.get(),
        productExceptionRepositoryProvider.get(), lafSelectorsProvider.get());
  }

  public static SBGProductConverter_Factory create(
      Provider<ProductCacheRepository> productCacheRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExceptionsCacheRepository> productExceptionRepositoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SBGProductConverter_Factory(productCacheRepositoryProvider, contextProvider, productExceptionRepositoryProvider, lafSelectorsProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a converter without providers; the
   * arguments go to the constructor in the same order.
   */
  public static SBGProductConverter newInstance(ProductCacheRepository productCacheRepository,
      Context context, ExceptionsCacheRepository exceptionsCacheRepository,
      LAFSelectors lafSelectors) {
    return new SBGProductConverter(productCacheRepository, context, exceptionsCacheRepository, lafSelectors);
  }
}
