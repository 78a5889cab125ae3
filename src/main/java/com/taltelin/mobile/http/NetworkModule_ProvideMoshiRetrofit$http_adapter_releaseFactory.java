/*
 * Builds the Retrofit instance that NetworkModule provides, feeding Moshi, a base URL, an
 * OkHttpClient and two call adapter factories into the module's own provider method. A factory
 * object holds one module and five providers. Its get() resolves every provider on each call and
 * hands the values to the static method. That method calls the module and rejects a null result,
 * and since nothing is cached, each get() asks the module again.
 */
package com.taltelin.mobile.http;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMoshiRetrofit$http_adapter_releaseFactory implements Factory<Retrofit> {
  /**
   * Held directly rather than through a Provider, so every get() on this factory calls the same
   * module object.
   */
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider;

  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  public NetworkModule_ProvideMoshiRetrofit$http_adapter_releaseFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.errorHandlingCallAdapterProvider = errorHandlingCallAdapterProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order: Moshi, base URL, client, error-handling adapter
    // factory, then the LiveData adapter factory. An exception from any of them stops the build
    // before the module method runs.
    return provideMoshiRetrofit$http_adapter_release(module, moshiProvider.get(), baseUrlProvider.get(), okHttpClientProvider.get(), errorHandlingCallAdapterProvider.get(), liveDataCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideMoshiRetrofit$http_adapter_releaseFactory create(
      NetworkModule module, Provider<Moshi> moshiProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideMoshiRetrofit$http_adapter_releaseFactory(module, moshiProvider, baseUrlProvider, okHttpClientProvider, errorHandlingCallAdapterProvider, liveDataCallAdapterFactoryProvider);
  }

  public static Retrofit provideMoshiRetrofit$http_adapter_release(NetworkModule instance,
      Moshi moshi, HttpUrl baseUrl, OkHttpClient okHttpClient,
      ErrorHandlingCallAdapter.Factory errorHandlingCallAdapterFactory,
      LiveDataCallAdapterFactory liveDataCallAdapterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() cannot hand out a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshiRetrofit$http_adapter_release(moshi, baseUrl, okHttpClient, errorHandlingCallAdapterFactory, liveDataCallAdapterFactory));
  }
}
