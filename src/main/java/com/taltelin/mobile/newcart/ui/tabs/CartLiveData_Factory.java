/*
 * Supplies CartLiveData objects that need no dependencies. The factory itself is one shared
 * instance, but get makes a new CartLiveData on each call.
 */
package com.taltelin.mobile.newcart.ui.tabs;

import dagger.internal.Factory;

public final class CartLiveData_Factory implements Factory<CartLiveData> {
  @Override
  public CartLiveData get() {
    return newInstance();
  }

  public static CartLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartLiveData newInstance() {
    return new CartLiveData();
  }

  private static final class InstanceHolder {
    private static final CartLiveData_Factory INSTANCE = new CartLiveData_Factory();
  }
}
