/*
 * Supplies ErrorReportingInterceptor objects to Dagger from a provider of a set of
 * ErrorInterceptorCallback. The set is resolved on each get() and passed unchanged to the
 * constructor.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.http.error.ErrorInterceptorCallback;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ErrorReportingInterceptor_Factory implements Factory<ErrorReportingInterceptor> {
  /**
   * The whole set comes from one provider, so its contents depend on how the set is bound.
   */
  private final Provider<Set<ErrorInterceptorCallback>> serviceErrorsProvider;

  public ErrorReportingInterceptor_Factory(
      Provider<Set<ErrorInterceptorCallback>> serviceErrorsProvider) {
    this.serviceErrorsProvider = serviceErrorsProvider;
  }

  @Override
  public ErrorReportingInterceptor get() {
    // Each call resolves the set again and creates a new interceptor around it.
    return newInstance(serviceErrorsProvider.get());
  }

  public static ErrorReportingInterceptor_Factory create(
      Provider<Set<ErrorInterceptorCallback>> serviceErrorsProvider) {
    return new ErrorReportingInterceptor_Factory(serviceErrorsProvider);
  }

  public static ErrorReportingInterceptor newInstance(
      Set<ErrorInterceptorCallback> serviceErrors) {
    return new ErrorReportingInterceptor(serviceErrors);
  }
}
