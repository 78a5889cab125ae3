/*
 * Builds CartProductRepositoryImpl objects for Dagger from a single OrderAheadDatabase dependency,
 * which is fetched from its Provider each time get is called rather than when the factory is
 * built.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.data.database.OrderAheadDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartProductRepositoryImpl_Factory implements Factory<CartProductRepositoryImpl> {
  private final Provider<OrderAheadDatabase> orderAheadDatabaseProvider;

  public CartProductRepositoryImpl_Factory(Provider<OrderAheadDatabase> orderAheadDatabaseProvider) {
    this.orderAheadDatabaseProvider = orderAheadDatabaseProvider;
  }

  @Override
  public CartProductRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository, so whether the database
    // is shared depends on how that provider is scoped.
    return newInstance(orderAheadDatabaseProvider.get());
  }

  public static CartProductRepositoryImpl_Factory create(
      Provider<OrderAheadDatabase> orderAheadDatabaseProvider) {
    return new CartProductRepositoryImpl_Factory(orderAheadDatabaseProvider);
  }

  public static CartProductRepositoryImpl newInstance(OrderAheadDatabase orderAheadDatabase) {
    return new CartProductRepositoryImpl(orderAheadDatabase);
  }
}
