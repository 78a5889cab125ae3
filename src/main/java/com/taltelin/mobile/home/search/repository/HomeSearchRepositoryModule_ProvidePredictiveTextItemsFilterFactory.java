/*
 * Turns HomeSearchRepositoryModule.providePredictiveTextItemsFilter into a Factory. get() reads
 * the context provider and passes the value, together with the module, to the static helper, which
 * calls the module method.
 */
package com.taltelin.mobile.home.search.repository;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.search.PredictiveTextItemsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the module's predictive text filter method as a Factory, so the filter is built from the
 * current TaltelinContext each time get() is called.
 */
public final class HomeSearchRepositoryModule_ProvidePredictiveTextItemsFilterFactory implements Factory<PredictiveTextItemsFilter> {
  private final HomeSearchRepositoryModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public HomeSearchRepositoryModule_ProvidePredictiveTextItemsFilterFactory(
      HomeSearchRepositoryModule module, Provider<TaltelinContext> taltelinContextProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public PredictiveTextItemsFilter get() {
    return providePredictiveTextItemsFilter(module, taltelinContextProvider.get());
  }

  /**
   * Neither create nor the constructor reads the provider, so no context has to exist until get()
   * is first called.
   */
  public static HomeSearchRepositoryModule_ProvidePredictiveTextItemsFilterFactory create(
      HomeSearchRepositoryModule module, Provider<TaltelinContext> taltelinContextProvider) {
    return new HomeSearchRepositoryModule_ProvidePredictiveTextItemsFilterFactory(module, taltelinContextProvider);
  }

  public static PredictiveTextItemsFilter providePredictiveTextItemsFilter(
      HomeSearchRepositoryModule instance, TaltelinContext taltelinContext) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands a
    // null filter to its callers.
    return Preconditions.checkNotNullFromProvides(instance.providePredictiveTextItemsFilter(taltelinContext));
  }
}
