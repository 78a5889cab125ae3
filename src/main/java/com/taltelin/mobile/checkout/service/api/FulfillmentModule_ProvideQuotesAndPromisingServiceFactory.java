/*
 * Supplies QuotesAndPromisingService to Dagger through a FulfillmentModule. Each get() resolves
 * Retrofit from its provider and passes it to the static provideQuotesAndPromisingService, which
 * calls the module's matching method and returns the result.
 */
package com.taltelin.mobile.checkout.service.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FulfillmentModule_ProvideQuotesAndPromisingServiceFactory
    implements Factory<QuotesAndPromisingService> {
  /**
   * The same module instance serves every get(); only the Retrofit is fetched again on each call.
   */
  private final FulfillmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FulfillmentModule_ProvideQuotesAndPromisingServiceFactory(FulfillmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuotesAndPromisingService get() {
    return provideQuotesAndPromisingService(module, retrofitProvider.get());
  }

  public static FulfillmentModule_ProvideQuotesAndPromisingServiceFactory create(
      FulfillmentModule module, Provider<Retrofit> retrofitProvider) {
    return new FulfillmentModule_ProvideQuotesAndPromisingServiceFactory(module, retrofitProvider);
  }

  public static QuotesAndPromisingService provideQuotesAndPromisingService(
      FulfillmentModule instance, Retrofit retrofit) {
    // A null from the module method causes an exception here, which keeps the injected service
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesAndPromisingService(retrofit));
  }
}
