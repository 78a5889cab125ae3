/*
 * Supplies PreferredSubInitialStateViewModel objects: get() takes a RecommendationsRepository from
 * the stored provider and passes it to newInstance, which calls the view model constructor.
 */
package com.taltelin.mobile.modifyorder.viewmodels;

import com.taltelin.mobile.modifyorder.network.RecommendationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferredSubInitialStateViewModel_Factory implements Factory<PreferredSubInitialStateViewModel> {
  private final Provider<RecommendationsRepository> recommendationsRepoProvider;

  public PreferredSubInitialStateViewModel_Factory(
      Provider<RecommendationsRepository> recommendationsRepoProvider) {
    this.recommendationsRepoProvider = recommendationsRepoProvider;
  }

  @Override
  public PreferredSubInitialStateViewModel get() {
    // Every call yields a new view model. Whether the repository is shared between them depends on
    // the provider passed in at construction.
    return newInstance(recommendationsRepoProvider.get());
  }

  public static PreferredSubInitialStateViewModel_Factory create(
      Provider<RecommendationsRepository> recommendationsRepoProvider) {
    return new PreferredSubInitialStateViewModel_Factory(recommendationsRepoProvider);
  }

  /**
   * Usable without a provider when a repository is already at hand.
   */
  public static PreferredSubInitialStateViewModel newInstance(
      RecommendationsRepository recommendationsRepo) {
    return new PreferredSubInitialStateViewModel(recommendationsRepo);
  }
}
