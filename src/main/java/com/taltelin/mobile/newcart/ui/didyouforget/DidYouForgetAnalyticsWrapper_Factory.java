/*
 * Builds DidYouForgetAnalyticsWrapper objects from an AnalyticsManager, a Context and a
 * UserModalityManager. Each get asks the three Providers for a value, in that order, and passes
 * the values to newInstance, which calls the wrapper's constructor. Every get therefore returns a
 * new wrapper. Whether the dependencies are shared depends on the Providers given to create.
 */
package com.taltelin.mobile.newcart.ui.didyouforget;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DidYouForgetAnalyticsWrapper_Factory implements Factory<DidYouForgetAnalyticsWrapper> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  public DidYouForgetAnalyticsWrapper_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public DidYouForgetAnalyticsWrapper get() {
    // Providers are read here rather than in the constructor, so nothing is resolved until a
    // wrapper is requested.
    return newInstance(analyticsManagerProvider.get(), contextProvider.get(), userModalityManagerProvider.get());
  }

  public static DidYouForgetAnalyticsWrapper_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new DidYouForgetAnalyticsWrapper_Factory(analyticsManagerProvider, contextProvider, userModalityManagerProvider);
  }

  public static DidYouForgetAnalyticsWrapper newInstance(AnalyticsManager analyticsManager,
      Context context, UserModalityManager userModalityManager) {
    // Callers that already hold the three values can build a wrapper here without wrapping them in
    // Providers.
    return new DidYouForgetAnalyticsWrapper(analyticsManager, context, userModalityManager);
  }
}
