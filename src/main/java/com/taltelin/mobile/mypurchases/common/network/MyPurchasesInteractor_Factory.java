/*
 * Builds MyPurchasesInteractor objects for a Dagger object graph from three providers: the
 * MyPurchasesApi, LAFSelectors and a Telemeter. create only stores the providers. get resolves all
 * three on each call and passes them to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.mypurchases.common.network;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPurchasesInteractor_Factory implements Factory<MyPurchasesInteractor> {
  private final Provider<MyPurchasesApi> apiProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  public MyPurchasesInteractor_Factory(Provider<MyPurchasesApi> apiProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider) {
    this.apiProvider = apiProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public MyPurchasesInteractor get() {
    // Arguments are resolved left to right in constructor order; if one provider throws, the later
    // ones are not called and no interactor is built.
    return newInstance(apiProvider.get(), lafSelectorsProvider.get(), telemeterProvider.get());
  }

  public static MyPurchasesInteractor_Factory create(Provider<MyPurchasesApi> apiProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider) {
    return new MyPurchasesInteractor_Factory(apiProvider, lafSelectorsProvider, telemeterProvider);
  }

  public static MyPurchasesInteractor newInstance(MyPurchasesApi api, LAFSelectors lafSelectors,
      Telemeter telemeter) {
    return new MyPurchasesInteractor(api, lafSelectors, telemeter);
  }
}
