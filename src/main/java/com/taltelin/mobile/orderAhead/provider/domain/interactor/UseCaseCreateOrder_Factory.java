/*
 * Supplies UseCaseCreateOrder instances to Dagger from six providers: the order, customer and
 * cart-product repositories, the OrderAheadComponent, the OrderAheadPreferenceManager and the
 * OrderAheadDataMapper. The providers are stored once, through the constructor or create. Every
 * get() draws one value from each provider and hands all six to newInstance, which calls the use
 * case's constructor in the same order. The factory holds no other state and caches nothing, so
 * each get() yields a new use case.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository;
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseCreateOrder_Factory implements Factory<UseCaseCreateOrder> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CartProductRepository> cartProductRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadPreferenceManager> preferenceManagerProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseCreateOrder_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.cartProductRepositoryProvider = cartProductRepositoryProvider;
    this.componentProvider = componentProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseCreateOrder get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, order
    // repository first and data mapper last. An exception from any of them stops the later ones
    // from being called, and no use case is built.
    return newInstance(orderRepositoryProvider.get(), customerRepositoryProvider.get(), cartProductRepositoryProvider.get(), componentProvider.get(), preferenceManagerProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseCreateOrder_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseCreateOrder_Factory(orderRepositoryProvider, customerRepositoryProvider, cartProductRepositoryProvider, componentProvider, preferenceManagerProvider, dataMapperProvider);
  }

  /**
   * Parameter order here matches the constructor call below and the argument order in get().
   * Adding or reordering a dependency means changing the constructor, create, get and this method
   * together.
   */
  public static UseCaseCreateOrder newInstance(OrderRepository orderRepository,
      CustomerRepository customerRepository,
      CartProductRepository cartProductRepository,
      OrderAheadComponent component,
      OrderAheadPreferenceManager preferenceManager,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseCreateOrder(orderRepository, customerRepository, cartProductRepository, component, preferenceManager, dataMapper);
  }
}
