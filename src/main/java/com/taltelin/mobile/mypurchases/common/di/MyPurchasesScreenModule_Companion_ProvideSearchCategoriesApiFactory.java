package com.taltelin.mobile.mypurchases.common.di;

import com.taltelin.mobile.search.category.service.SearchCategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for MyPurchasesScreenModule's search categories service, from the shared Retrofit.
 */
public final class MyPurchasesScreenModule_Companion_ProvideSearchCategoriesApiFactory implements Factory<SearchCategoriesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MyPurchasesScreenModule_Companion_ProvideSearchCategoriesApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchCategoriesApi get() {
    return provideSearchCategoriesApi(retrofitProvider.get());
  }

  public static MyPurchasesScreenModule_Companion_ProvideSearchCategoriesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MyPurchasesScreenModule_Companion_ProvideSearchCategoriesApiFactory(retrofitProvider);
  }

  public static SearchCategoriesApi provideSearchCategoriesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MyPurchasesScreenModule.Companion.provideSearchCategoriesApi(retrofit));
  }
}
