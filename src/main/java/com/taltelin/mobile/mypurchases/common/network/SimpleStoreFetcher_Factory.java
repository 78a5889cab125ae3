/*
 * Builds SimpleStoreFetcher objects from four providers: StoreRepo, TaltelinBanner, Telemeter and
 * a kotlinx CoroutineDispatcher. create captures the providers without resolving them. Each get
 * resolves all four and hands them to newInstance, which calls the constructor. newInstance also
 * accepts explicit values, so a caller outside the graph can pass its own dispatcher.
 */
package com.taltelin.mobile.mypurchases.common.network;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.storerepo.StoreRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SimpleStoreFetcher_Factory implements Factory<SimpleStoreFetcher> {
  private final Provider<StoreRepo> storeRepoProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  // The dispatcher is forwarded unchanged; which threads it uses is set by whatever binding backs
  // this provider.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SimpleStoreFetcher_Factory(Provider<StoreRepo> storeRepoProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeRepoProvider = storeRepoProvider;
    this.bannerProvider = bannerProvider;
    this.telemeterProvider = telemeterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SimpleStoreFetcher get() {
    // Providers are resolved in argument order, storeRepo first and dispatcher last; a throwing
    // provider stops construction before the later ones run.
    return newInstance(storeRepoProvider.get(), bannerProvider.get(), telemeterProvider.get(), dispatcherProvider.get());
  }

  public static SimpleStoreFetcher_Factory create(Provider<StoreRepo> storeRepoProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SimpleStoreFetcher_Factory(storeRepoProvider, bannerProvider, telemeterProvider, dispatcherProvider);
  }

  public static SimpleStoreFetcher newInstance(StoreRepo storeRepo, TaltelinBanner banner,
      Telemeter telemeter, CoroutineDispatcher dispatcher) {
    return new SimpleStoreFetcher(storeRepo, banner, telemeter, dispatcher);
  }
}
