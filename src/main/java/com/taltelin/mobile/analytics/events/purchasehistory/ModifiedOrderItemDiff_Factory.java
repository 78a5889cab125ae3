/*
 * Supplies ModifiedOrderItemDiff objects to Dagger: create returns one shared factory from a
 * lazily loaded holder class, and get delegates to newInstance.
 */
package com.taltelin.mobile.analytics.events.purchasehistory;

import dagger.internal.Factory;

public final class ModifiedOrderItemDiff_Factory implements Factory<ModifiedOrderItemDiff> {
  @Override
  public ModifiedOrderItemDiff get() {
    // Each call builds a fresh object, so no diff state is shared between callers.
    return newInstance();
  }

  public static ModifiedOrderItemDiff_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModifiedOrderItemDiff newInstance() {
    return new ModifiedOrderItemDiff();
  }

  private static final class InstanceHolder {
    private static final ModifiedOrderItemDiff_Factory INSTANCE = new ModifiedOrderItemDiff_Factory();
  }
}
