/*
 * Builds OrderAheadVisibilityPolicy objects. create() wraps a provider of the availability
 * manager, and each get() pulls a manager from that provider and hands it to newInstance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.orderAhead.OrderAheadAvailabilityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadVisibilityPolicy_Factory implements Factory<OrderAheadVisibilityPolicy>
    {
  private final Provider<OrderAheadAvailabilityManager> orderAheadAvailabilityManagerProvider;

  public OrderAheadVisibilityPolicy_Factory(
      Provider<OrderAheadAvailabilityManager> orderAheadAvailabilityManagerProvider) {
    this.orderAheadAvailabilityManagerProvider = orderAheadAvailabilityManagerProvider;
  }

  @Override
  public OrderAheadVisibilityPolicy get() {
    // Nothing is cached here, so every call constructs a fresh policy around whatever manager the
    // provider returns at that moment.
    return newInstance(orderAheadAvailabilityManagerProvider.get());
  }

  public static OrderAheadVisibilityPolicy_Factory create(
      Provider<OrderAheadAvailabilityManager> orderAheadAvailabilityManagerProvider) {
    return new OrderAheadVisibilityPolicy_Factory(orderAheadAvailabilityManagerProvider);
  }

  /**
   * Static entry point for callers that already hold a manager and want the policy built the same
   * way get() builds it.
   */
  public static OrderAheadVisibilityPolicy newInstance(
      OrderAheadAvailabilityManager orderAheadAvailabilityManager) {
    return new OrderAheadVisibilityPolicy(orderAheadAvailabilityManager);
  }
}
