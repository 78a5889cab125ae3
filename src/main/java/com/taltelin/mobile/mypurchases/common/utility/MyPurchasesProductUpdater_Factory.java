/*
 * Builds MyPurchasesProductUpdater objects from a ProductConverterCoInteractor and a kotlinx
 * CoroutineDispatcher. get resolves both providers and delegates to newInstance, which calls the
 * constructor; create just stores the providers.
 */
package com.taltelin.mobile.mypurchases.common.utility;

import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPurchasesProductUpdater_Factory implements Factory<MyPurchasesProductUpdater> {
  private final Provider<ProductConverterCoInteractor> productConverterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MyPurchasesProductUpdater_Factory(
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.productConverterProvider = productConverterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MyPurchasesProductUpdater get() {
    // The converter provider is resolved before the dispatcher provider, following argument order.
    return newInstance(productConverterProvider.get(), dispatcherProvider.get());
  }

  // Nothing is resolved here; the providers are read only when get runs.
  public static MyPurchasesProductUpdater_Factory create(
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MyPurchasesProductUpdater_Factory(productConverterProvider, dispatcherProvider);
  }

  // Lets code outside the graph build an updater directly with a chosen converter and dispatcher.
  public static MyPurchasesProductUpdater newInstance(
      ProductConverterCoInteractor productConverter, CoroutineDispatcher dispatcher) {
    return new MyPurchasesProductUpdater(productConverter, dispatcher);
  }
}
