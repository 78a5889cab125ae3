/*
 * Dagger factory that produces a MyPurchasesApi from a Retrofit, a Context and a CuckooConfig.
 * get() pulls each value from its provider and passes them to the static provideMyPurchasesApi,
 * which delegates to the MyPurchasesNetworkModule singleton and rejects a null result. create() is
 * how the component wires the three providers in.
 */
package com.taltelin.mobile.mypurchases.common.di;

import android.content.Context;

import com.taltelin.cuckoo.CuckooConfig;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory implements Factory<MyPurchasesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CuckooConfig> cuckooConfigProvider;

  public MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<CuckooConfig> cuckooConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.cuckooConfigProvider = cuckooConfigProvider;
  }

  @Override
  public MyPurchasesApi get() {
    // The factory holds no cached instance, so each call asks all three providers again and calls
    // the module again.
    return provideMyPurchasesApi(retrofitProvider.get(), contextProvider.get(), cuckooConfigProvider.get());
  }

  public static MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<CuckooConfig> cuckooConfigProvider) {
    return new MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory(retrofitProvider, contextProvider, cuckooConfigProvider);
  }

  public static MyPurchasesApi provideMyPurchasesApi(Retrofit retrofit, Context context,
      CuckooConfig cuckooConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this provision is not marked nullable.
    return Preconditions.checkNotNullFromProvides(MyPurchasesNetworkModule.INSTANCE.provideMyPurchasesApi(retrofit, context, cuckooConfig));
  }
}
