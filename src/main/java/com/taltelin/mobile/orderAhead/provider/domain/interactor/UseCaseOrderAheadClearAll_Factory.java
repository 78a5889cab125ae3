/*
 * Supplies UseCaseOrderAheadClearAll instances from the OrderAheadComponent, the cart product
 * repository and the OrderAheadPreferenceManager. No data mapper is involved, and the component
 * comes first in every parameter list here. get() reads the providers in the order component, cart
 * repository, preference manager and hands the values to newInstance, which calls the use case
 * constructor. create and the constructor only keep the providers.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager;
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseOrderAheadClearAll_Factory implements Factory<UseCaseOrderAheadClearAll> {
  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<CartProductRepository> cartProductRepositoryProvider;

  private final Provider<OrderAheadPreferenceManager> preferenceManagerProvider;

  public UseCaseOrderAheadClearAll_Factory(Provider<OrderAheadComponent> componentProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider) {
    this.componentProvider = componentProvider;
    this.cartProductRepositoryProvider = cartProductRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UseCaseOrderAheadClearAll get() {
    // The cart repository and preference manager obtained here are the same objects the use case
    // receives; this factory keeps no reference to them after returning.
    return newInstance(componentProvider.get(), cartProductRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static UseCaseOrderAheadClearAll_Factory create(
      Provider<OrderAheadComponent> componentProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider) {
    return new UseCaseOrderAheadClearAll_Factory(componentProvider, cartProductRepositoryProvider, preferenceManagerProvider);
  }

  public static UseCaseOrderAheadClearAll newInstance(OrderAheadComponent component,
      CartProductRepository cartProductRepository,
      OrderAheadPreferenceManager preferenceManager) {
    return new UseCaseOrderAheadClearAll(component, cartProductRepository, preferenceManager);
  }
}
