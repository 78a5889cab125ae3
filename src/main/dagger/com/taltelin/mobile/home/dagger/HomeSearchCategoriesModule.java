package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.search.category.service.SearchCategoriesApi;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/** The search categories service, which home fetches the departments of the shopper's store from and my purchases reads a store's categories from before an order is modified. */
@Module
public abstract class HomeSearchCategoriesModule {
  private HomeSearchCategoriesModule() {}

  @Provides
  static SearchCategoriesApi provideSearchCategoriesApi(Retrofit retrofit) {
    return retrofit.create(SearchCategoriesApi.class);
  }
}
