/*
 * Supplies a RecommendationsEndPoint from the Retrofit instance that the provider yields. Each get
 * call resolves Retrofit and calls CartModule.Companion.provideProductRecommendation, and the
 * static method lets callers skip the provider.
 */
package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationsEndPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_Companion_ProvideProductRecommendationFactory implements Factory<RecommendationsEndPoint> {
  private final Provider<Retrofit> retrofitProvider;

  public CartModule_Companion_ProvideProductRecommendationFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationsEndPoint get() {
    return provideProductRecommendation(retrofitProvider.get());
  }

  public static CartModule_Companion_ProvideProductRecommendationFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CartModule_Companion_ProvideProductRecommendationFactory(retrofitProvider);
  }

  public static RecommendationsEndPoint provideProductRecommendation(Retrofit retrofit) {
    // A null result from the companion method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(CartModule.Companion.provideProductRecommendation(retrofit));
  }
}
