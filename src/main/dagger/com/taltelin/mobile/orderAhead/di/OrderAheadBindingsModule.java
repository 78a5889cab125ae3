package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponentImpl;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.StoreRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository;
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Order Ahead's app-wide bindings: one component holding its state for the whole app, its store
 * repository, and its service on the app's Moshi Retrofit (the service {@link
 * OrderAheadDataSourceModule} also provides, which can't join the graph before its database does).
 */
@Module
public abstract class OrderAheadBindingsModule {

    @Binds
    @Singleton
    abstract OrderAheadComponent bindComponent(OrderAheadComponentImpl component);

    @Binds
    abstract StoreRepository bindStoreRepository(StoreRepositoryImpl repository);

    /** Order Ahead's models read blank strings as null, so its converter knows {@code EmptyStringToNull}. */
    @Provides
    static OrderAheadService provideOrderService(Retrofit retrofit, Moshi moshi) {
        Retrofit.Builder builder = retrofit.newBuilder();
        builder.converterFactories().add(0,
                MoshiConverterFactory.create(moshi.newBuilder().add(EmptyStringToNullAdapter.INSTANCE).build()));
        return builder.build().create(OrderAheadService.class);
    }
}
