/*
 * Supplies UseCaseFetchCustomer instances to Dagger from four providers: a
 * CustomerProfileRepository, a TaltelinUserManagerComponent, the OrderAheadComponent and an
 * OrderAheadDataMapper. It is the only use-case factory here whose repository comes from the
 * customer profile package rather than the order-ahead domain package. The providers are stored
 * once, and each get() reads all four and builds a new use case through newInstance.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchCustomer_Factory implements Factory<UseCaseFetchCustomer> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * The user manager component comes from a package outside order-ahead and is passed through as
   * the second constructor argument.
   */
  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchCustomer_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchCustomer get() {
    // Providers are asked in parameter order, from the profile repository through to the data
    // mapper. A failure in one stops the rest, and no use case is built.
    return newInstance(customerProfileRepositoryProvider.get(), userManagerComponentProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchCustomer_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchCustomer_Factory(customerProfileRepositoryProvider, userManagerComponentProvider, componentProvider, dataMapperProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies. The order must match both the
   * constructor call and get().
   */
  public static UseCaseFetchCustomer newInstance(CustomerProfileRepository customerProfileRepository,
      TaltelinUserManagerComponent userManagerComponent,
      OrderAheadComponent component,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchCustomer(customerProfileRepository, userManagerComponent, component, dataMapper);
  }
}
