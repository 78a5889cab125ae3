/*
 * Supplies UseCaseDeleteCartProduct instances to Dagger. The one held CartProductRepository
 * provider is read on every get(), and its value goes straight to newInstance, which calls the use
 * case's constructor.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseDeleteCartProduct_Factory implements Factory<UseCaseDeleteCartProduct> {
  private final Provider<CartProductRepository> cartProductRepositoryProvider;

  public UseCaseDeleteCartProduct_Factory(
      Provider<CartProductRepository> cartProductRepositoryProvider) {
    this.cartProductRepositoryProvider = cartProductRepositoryProvider;
  }

  @Override
  public UseCaseDeleteCartProduct get() {
    // This is the only use-case factory here that passes no data mapper. Each call wraps a new use
    // case around whatever repository the provider returns.
    return newInstance(cartProductRepositoryProvider.get());
  }

  public static UseCaseDeleteCartProduct_Factory create(
      Provider<CartProductRepository> cartProductRepositoryProvider) {
    return new UseCaseDeleteCartProduct_Factory(cartProductRepositoryProvider);
  }

  public static UseCaseDeleteCartProduct newInstance(CartProductRepository cartProductRepository) {
    return new UseCaseDeleteCartProduct(cartProductRepository);
  }
}
