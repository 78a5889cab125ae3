/*
 * Dagger factory exposing the Telemeter produced by AppModule's companion provider method. Each
 * get() calls that method again, and create() returns one lazily held shared factory.
 */
package com.taltelin.mobile.dagger;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesTelemeter$core_releaseFactory implements Factory<Telemeter> {
  @Override
  public Telemeter get() {
    return providesTelemeter$core_release();
  }

  public static AppModule_Companion_ProvidesTelemeter$core_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Telemeter providesTelemeter$core_release() {
    // checkNotNullFromProvides makes a null from the module method fail here with an exception, so
    // the null never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesTelemeter$core_release());
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvidesTelemeter$core_releaseFactory INSTANCE = new AppModule_Companion_ProvidesTelemeter$core_releaseFactory();
  }
}
