/*
 * Dagger factory that builds a QualtricsFeedbackViewModel from a FeedbackUrlBuilder supplied
 * through a Provider. Unlike a holder-backed singleton factory, create() makes a new factory on
 * every call. Each get() asks the provider again, so the provider's scoping decides whether view
 * models share a builder.
 */
package com.taltelin.mobile.customerfeedback.viewmodel;

import com.taltelin.mobile.customerfeedback.util.FeedbackUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualtricsFeedbackViewModel_Factory implements Factory<QualtricsFeedbackViewModel> {
  private final Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider;

  public QualtricsFeedbackViewModel_Factory(Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    this.feedbackUrlBuilderProvider = feedbackUrlBuilderProvider;
  }

  @Override
  public QualtricsFeedbackViewModel get() {
    // The builder is resolved here rather than in the constructor, so resolving it waits until a
    // view model is actually requested.
    return newInstance(feedbackUrlBuilderProvider.get());
  }

  public static QualtricsFeedbackViewModel_Factory create(
      Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    return new QualtricsFeedbackViewModel_Factory(feedbackUrlBuilderProvider);
  }

  public static QualtricsFeedbackViewModel newInstance(FeedbackUrlBuilder feedbackUrlBuilder) {
    return new QualtricsFeedbackViewModel(feedbackUrlBuilder);
  }
}
