/*
 * Supplies ExceptionsCacheRepository instances for Dagger by pairing an SbgExceptionsItemDAO with
 * a LoadExceptionsCacheFromFileUseCase. The providers are stored at construction and read only in
 * get, which hands both values to newInstance to call the repository constructor.
 */
package com.taltelin.mobile.esbg.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionsCacheRepository_Factory implements Factory<ExceptionsCacheRepository> {
  private final Provider<SbgExceptionsItemDAO> exceptiopnsCacheDAOProvider;

  private final Provider<LoadExceptionsCacheFromFileUseCase> loadExceptionsUseCaseProvider;

  public ExceptionsCacheRepository_Factory(
      Provider<SbgExceptionsItemDAO> exceptiopnsCacheDAOProvider,
      Provider<LoadExceptionsCacheFromFileUseCase> loadExceptionsUseCaseProvider) {
    this.exceptiopnsCacheDAOProvider = exceptiopnsCacheDAOProvider;
    this.loadExceptionsUseCaseProvider = loadExceptionsUseCaseProvider;
  }

  @Override
  public ExceptionsCacheRepository get() {
    // Reads the DAO provider first, then the use-case provider, and builds a new repository from
    // the two values on every call.
    return newInstance(exceptiopnsCacheDAOProvider.get(), loadExceptionsUseCaseProvider.get());
  }

  public static ExceptionsCacheRepository_Factory create(
      Provider<SbgExceptionsItemDAO> exceptiopnsCacheDAOProvider,
      Provider<LoadExceptionsCacheFromFileUseCase> loadExceptionsUseCaseProvider) {
    return new ExceptionsCacheRepository_Factory(exceptiopnsCacheDAOProvider, loadExceptionsUseCaseProvider);
  }

  /**
   * Direct construction path that bypasses the providers, with the DAO first and the loader
   * second.
   */
  public static ExceptionsCacheRepository newInstance(SbgExceptionsItemDAO exceptiopnsCacheDAO,
      LoadExceptionsCacheFromFileUseCase loadExceptionsUseCase) {
    return new ExceptionsCacheRepository(exceptiopnsCacheDAO, loadExceptionsUseCase);
  }
}
