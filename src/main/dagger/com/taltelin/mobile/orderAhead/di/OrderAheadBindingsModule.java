/*
 * Binds Order Ahead's domain repositories to their implementations and provides its database and
 * its Retrofit service. The component binding is the only singleton here; the repositories and the
 * service are unscoped, so each request builds a new one unless its class carries its own scope,
 * while the database is shared through its own single instance. The service is created on a copy
 * of the app's Retrofit whose Moshi converter is extended, leaving the app's Retrofit and Moshi
 * unchanged.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponentImpl;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import android.content.Context;
import com.taltelin.mobile.orderAhead.provider.data.database.OrderAheadDatabase;
import com.taltelin.mobile.orderAhead.provider.data.repository.CartProductRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.CustomerRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.DepartmentRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.IngredientRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.OrderRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.OutageRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.ProductRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.SearchRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.StoreRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.ThicknessRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.TimeSlotRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.data.repository.WeightRepositoryImpl;
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository;
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository;
import com.taltelin.mobile.orderAhead.provider.domain.IngredientRepository;
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository;
import com.taltelin.mobile.orderAhead.provider.domain.OutageRepository;
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository;
import com.taltelin.mobile.orderAhead.provider.domain.SearchRepository;
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository;
import com.taltelin.mobile.orderAhead.provider.domain.ThicknessRepository;
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository;
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository;
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Order Ahead's app-wide bindings: one component holding its state for the whole app, its
 * repositories, its cart database, and its service on the app's Moshi Retrofit (the service {@link
 * OrderAheadDataSourceModule} also provides, which can't join the graph before its database does).
 */
@Module
public abstract class OrderAheadBindingsModule {

    @Binds
    @Singleton
    abstract OrderAheadComponent bindComponent(OrderAheadComponentImpl component);

    /**
     * Unscoped: a new StoreRepositoryImpl per request unless that class has a scope annotation
     * itself; the same holds for each repository binding below.
     */
    @Binds
    abstract StoreRepository bindStoreRepository(StoreRepositoryImpl repository);

    @Binds
    abstract CartProductRepository bindCartProductRepository(CartProductRepositoryImpl repository);

    @Binds
    abstract CustomerRepository bindCustomerRepository(CustomerRepositoryImpl repository);

    @Binds
    abstract DepartmentRepository bindDepartmentRepository(DepartmentRepositoryImpl repository);

    @Binds
    abstract IngredientRepository bindIngredientRepository(IngredientRepositoryImpl repository);

    @Binds
    abstract OrderRepository bindOrderRepository(OrderRepositoryImpl repository);

    @Binds
    abstract OutageRepository bindOutageRepository(OutageRepositoryImpl repository);

    @Binds
    abstract ProductRepository bindProductRepository(ProductRepositoryImpl repository);

    @Binds
    abstract SearchRepository bindSearchRepository(SearchRepositoryImpl repository);

    @Binds
    abstract ThicknessRepository bindThicknessRepository(ThicknessRepositoryImpl repository);

    @Binds
    abstract TimeSlotRepository bindTimeSlotRepository(TimeSlotRepositoryImpl repository);

    @Binds
    abstract WeightRepository bindWeightRepository(WeightRepositoryImpl repository);

    /** The one cart database of the app (the database keeps its single instance itself). */
    @Provides
    static OrderAheadDatabase provideDatabase(Context context) {
        // Companion.invoke is the Kotlin companion's invoke operator called from Java; the Context
        // passed in is the Application that ApplicationModule binds.
        return OrderAheadDatabase.Companion.invoke(context);
    }

    /** Order Ahead's models read blank strings as null, so its converter knows {@code EmptyStringToNull}. */
    @Provides
    static OrderAheadService provideOrderService(Retrofit retrofit, Moshi moshi) {
        // newBuilder starts from the app's Retrofit, keeping its base URL, client and existing
        // converter factories.
        Retrofit.Builder builder = retrofit.newBuilder();
        // The builder's converterFactories() list is modifiable, and inserting at index 0 makes
        // Retrofit try this converter first; since a Moshi factory accepts any type, the app's
        // converters after it are not reached for this service's bodies.
        builder.converterFactories().add(0,
                MoshiConverterFactory.create(moshi.newBuilder().add(EmptyStringToNullAdapter.INSTANCE).build()));
        // Unscoped, so each request builds a new Retrofit and a new service.
        return builder.build().create(OrderAheadService.class);
    }
}
