/*
 * Supplies ShoppingBagRepository instances for Dagger from a single SbgBagItemDAO provider, which
 * is read only when get runs.
 */
package com.taltelin.mobile.esbg.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingBagRepository_Factory implements Factory<ShoppingBagRepository> {
  private final Provider<SbgBagItemDAO> bagItemDAOProvider;

  public ShoppingBagRepository_Factory(Provider<SbgBagItemDAO> bagItemDAOProvider) {
    this.bagItemDAOProvider = bagItemDAOProvider;
  }

  @Override
  public ShoppingBagRepository get() {
    // Each call builds a new repository around whatever DAO the provider returns at that moment.
    return newInstance(bagItemDAOProvider.get());
  }

  public static ShoppingBagRepository_Factory create(
      Provider<SbgBagItemDAO> bagItemDAOProvider) {
    return new ShoppingBagRepository_Factory(bagItemDAOProvider);
  }

  public static ShoppingBagRepository newInstance(SbgBagItemDAO bagItemDAO) {
    return new ShoppingBagRepository(bagItemDAO);
  }
}
