/*
 * Builds CheckInPreferences from a Context obtained from its provider, constructing a new instance
 * on each get() call.
 */
package com.taltelin.mobile.checkin.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInPreferences_Factory implements Factory<CheckInPreferences> {
  private final Provider<Context> contextProvider;

  public CheckInPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckInPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CheckInPreferences_Factory create(Provider<Context> contextProvider) {
    return new CheckInPreferences_Factory(contextProvider);
  }

  /**
   * Static path for component code that already holds the Context, bypassing the provider.
   */
  public static CheckInPreferences newInstance(Context context) {
    return new CheckInPreferences(context);
  }
}
