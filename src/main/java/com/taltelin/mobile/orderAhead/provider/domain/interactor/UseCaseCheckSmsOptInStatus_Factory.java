/*
 * Supplies UseCaseCheckSmsOptInStatus instances to Dagger, built from a CustomerRepository and an
 * OrderAheadDataMapper. The two providers are fixed at construction. Every get() draws one value
 * from each and builds a new use case through newInstance.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseCheckSmsOptInStatus_Factory implements Factory<UseCaseCheckSmsOptInStatus> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseCheckSmsOptInStatus_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseCheckSmsOptInStatus get() {
    // The customer repository is requested first, then the mapper, and every call yields a
    // separate use case.
    return newInstance(customerRepositoryProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseCheckSmsOptInStatus_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseCheckSmsOptInStatus_Factory(customerRepositoryProvider, dataMapperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static UseCaseCheckSmsOptInStatus newInstance(CustomerRepository customerRepository,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseCheckSmsOptInStatus(customerRepository, dataMapper);
  }
}
