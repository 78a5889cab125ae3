/*
 * Exposes NetworkModule's Moshi method to Dagger through a factory bound to one module instance.
 * get() delegates to the static method, which calls the module and rejects a null result.
 */
package com.taltelin.mobile.http;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMoshi$http_adapter_releaseFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshi$http_adapter_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Goes through the static helper, so both paths share the same null check.
    return provideMoshi$http_adapter_release(module);
  }

  public static NetworkModule_ProvideMoshi$http_adapter_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMoshi$http_adapter_releaseFactory(module);
  }

  public static Moshi provideMoshi$http_adapter_release(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module method returns null. A null Moshi therefore
    // fails here rather than later in its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi$http_adapter_release());
  }
}
