/*
 * Exposes OrderAheadDataSourceModule.providesOrderAheadDatabase to Dagger as a Factory of
 * OrderAheadDatabase. get pulls an Android Context from the stored provider and passes it, with
 * the module, to the static providesOrderAheadDatabase. That method asks the module for the
 * database and rejects a null result through Preconditions.checkNotNullFromProvides.
 */
package com.taltelin.mobile.orderAhead.di;

import android.content.Context;

import com.taltelin.mobile.orderAhead.provider.data.database.OrderAheadDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderAheadDataSourceModule_ProvidesOrderAheadDatabaseFactory implements Factory<OrderAheadDatabase> {
  private final OrderAheadDataSourceModule module;

  private final Provider<Context> contextProvider;

  public OrderAheadDataSourceModule_ProvidesOrderAheadDatabaseFactory(
      OrderAheadDataSourceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderAheadDatabase get() {
    // The module is asked again on every get. Keeping a single database instance therefore depends
    // on a scope on the binding or on the module itself, not on this factory.
    return providesOrderAheadDatabase(module, contextProvider.get());
  }

  public static OrderAheadDataSourceModule_ProvidesOrderAheadDatabaseFactory create(
      OrderAheadDataSourceModule module, Provider<Context> contextProvider) {
    return new OrderAheadDataSourceModule_ProvidesOrderAheadDatabaseFactory(
        module, contextProvider);
  }

  public static OrderAheadDatabase providesOrderAheadDatabase(OrderAheadDataSourceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesOrderAheadDatabase(context));
  }
}
