/*
 * Builds OrderAheadAnalytics objects for Dagger from two providers, one for a Telemeter and one
 * for a UserModalityManager. The constructor and create only store the providers. On each call,
 * get pulls one value from each provider and hands both to newInstance, which runs the analytics
 * constructor. Nothing is cached, so every get yields a new object unless a scope wraps this
 * factory.
 */
package com.taltelin.mobile.orderAhead.common;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadAnalytics_Factory implements Factory<OrderAheadAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  public OrderAheadAnalytics_Factory(Provider<Telemeter> telemeterProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.telemeterProvider = telemeterProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public OrderAheadAnalytics get() {
    // Java evaluates arguments left to right, so the Telemeter provider is always asked before the
    // modality manager, matching the constructor's parameter order.
    return newInstance(telemeterProvider.get(), userModalityManagerProvider.get());
  }

  public static OrderAheadAnalytics_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new OrderAheadAnalytics_Factory(telemeterProvider, userModalityManagerProvider);
  }

  public static OrderAheadAnalytics newInstance(Telemeter telemeter,
      UserModalityManager userModalityManager) {
    return new OrderAheadAnalytics(telemeter, userModalityManager);
  }
}
