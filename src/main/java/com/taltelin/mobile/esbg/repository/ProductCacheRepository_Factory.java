/*
 * Supplies ProductCacheRepository instances for Dagger by joining an SbgProductCacheItemDAO with a
 * LoadProductCacheFromFileUseCase. Storing providers rather than values defers both dependencies
 * until get, which forwards them to newInstance and from there to the repository constructor.
 */
package com.taltelin.mobile.esbg.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCacheRepository_Factory implements Factory<ProductCacheRepository> {
  private final Provider<SbgProductCacheItemDAO> productCacheItemDAOProvider;

  private final Provider<LoadProductCacheFromFileUseCase> loadProductCacheUseCaseProvider;

  public ProductCacheRepository_Factory(
      Provider<SbgProductCacheItemDAO> productCacheItemDAOProvider,
      Provider<LoadProductCacheFromFileUseCase> loadProductCacheUseCaseProvider) {
    this.productCacheItemDAOProvider = productCacheItemDAOProvider;
    this.loadProductCacheUseCaseProvider = loadProductCacheUseCaseProvider;
  }

  @Override
  public ProductCacheRepository get() {
    // A new repository is built on each call, and whether the DAO and loader are shared depends on
    // what the providers return.
    return newInstance(productCacheItemDAOProvider.get(), loadProductCacheUseCaseProvider.get());
  }

  public static ProductCacheRepository_Factory create(
      Provider<SbgProductCacheItemDAO> productCacheItemDAOProvider,
      Provider<LoadProductCacheFromFileUseCase> loadProductCacheUseCaseProvider) {
    return new ProductCacheRepository_Factory(productCacheItemDAOProvider, loadProductCacheUseCaseProvider);
  }

  /**
   * Same construction without providers, for callers that already own a DAO and a loader.
   */
  public static ProductCacheRepository newInstance(SbgProductCacheItemDAO productCacheItemDAO,
      LoadProductCacheFromFileUseCase loadProductCacheUseCase) {
    return new ProductCacheRepository(productCacheItemDAO, loadProductCacheUseCase);
  }
}
