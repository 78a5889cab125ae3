package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.search.category.service.SearchCategoriesApi;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/** The search categories service, which home reads the departments of the shopper's store from and my purchases a store's categories before an order is modified. */
@Module
public abstract class HomeSearchCategoriesModule {
  private HomeSearchCategoriesModule() {}

  @Provides
  static SearchCategoriesApi provideSearchCategoriesApi(Retrofit retrofit) {
    return retrofit.create(SearchCategoriesApi.class);
  }
}
