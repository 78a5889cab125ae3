/*
 * Returns a new CartState on every get call and needs no inputs. create always returns one shared
 * factory held in a nested holder class.
 */
package com.taltelin.mobile.newcart;

import dagger.internal.Factory;

public final class CartState_Factory implements Factory<CartState> {
  @Override
  public CartState get() {
    return newInstance();
  }

  public static CartState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartState newInstance() {
    return new CartState();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on first access, so the shared factory is created lazily and
     * only once.
     */
    private static final CartState_Factory INSTANCE = new CartState_Factory();
  }
}
