/*
 * Dagger factory that makes a new FeedbackCardViewModel on each get() call, with no dependencies
 * to supply. create() returns one shared factory instance, which the nested holder class creates
 * lazily on first use.
 */
package com.taltelin.mobile.customerfeedback.viewmodel;

import dagger.internal.Factory;

public final class FeedbackCardViewModel_Factory implements Factory<FeedbackCardViewModel> {
  @Override
  public FeedbackCardViewModel get() {
    return newInstance();
  }

  public static FeedbackCardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackCardViewModel newInstance() {
    return new FeedbackCardViewModel();
  }

  private static final class InstanceHolder {
    private static final FeedbackCardViewModel_Factory INSTANCE = new FeedbackCardViewModel_Factory();
  }
}
