package com.taltelin.mobile.mypurchases;

import com.taltelin.mobile.search.category.service.SearchCategoriesApi;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * The search categories service: home reads the departments of the shopper's store from it, and
 * my purchases' actions a store's categories before an order is modified.
 */
@Module
public abstract class MyPurchasesSearchCategoriesModule {
    private MyPurchasesSearchCategoriesModule() {
    }

    @Provides
    static SearchCategoriesApi provideSearchCategoriesApi(Retrofit retrofit) {
        return retrofit.create(SearchCategoriesApi.class);
    }
}
