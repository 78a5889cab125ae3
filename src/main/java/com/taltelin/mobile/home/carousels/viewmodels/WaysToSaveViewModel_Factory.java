/*
 * Supplies WaysToSaveViewModel instances: get resolves an Android Context and a Telemeter from
 * their providers and passes them to the view model constructor via newInstance. create wraps the
 * two providers in a factory, while newInstance builds straight from already resolved values.
 */
package com.taltelin.mobile.home.carousels.viewmodels;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaysToSaveViewModel_Factory implements Factory<WaysToSaveViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Telemeter> telemeterProvider;

  public WaysToSaveViewModel_Factory(Provider<Context> contextProvider,
      Provider<Telemeter> telemeterProvider) {
    this.contextProvider = contextProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public WaysToSaveViewModel get() {
    // Both providers are queried on each call, so every view model built here receives the Context
    // and Telemeter the graph binds at that call.
    return newInstance(contextProvider.get(), telemeterProvider.get());
  }

  public static WaysToSaveViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Telemeter> telemeterProvider) {
    return new WaysToSaveViewModel_Factory(contextProvider, telemeterProvider);
  }

  public static WaysToSaveViewModel newInstance(Context context, Telemeter telemeter) {
    return new WaysToSaveViewModel(context, telemeter);
  }
}
