/*
 * Supplies notifier instances for injection: get creates a new notifier on every call, while
 * create always hands back one shared factory.
 */
package com.taltelin.mobile.promotion.service.is;

import dagger.internal.Factory;

public final class PromotionsDataNotifier_Factory implements Factory<PromotionsDataNotifier> {
  @Override
  public PromotionsDataNotifier get() {
    return newInstance();
  }

  public static PromotionsDataNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionsDataNotifier newInstance() {
    return new PromotionsDataNotifier();
  }

  /**
   * The holder class is loaded, and the shared factory built, only on the first create call.
   */
  private static final class InstanceHolder {
    private static final PromotionsDataNotifier_Factory INSTANCE =
        new PromotionsDataNotifier_Factory();
  }
}
