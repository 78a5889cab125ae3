/*
 * Supplies UseCaseFetchOutages instances to Dagger from three providers: an OutageRepository, an
 * OrderAheadPreferenceManager and an OrderAheadDataMapper. This use case takes the preference
 * manager where several sibling factories take the OrderAheadComponent. The providers are stored
 * once, and each get() reads all three and builds a new use case through newInstance.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.OutageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchOutages_Factory implements Factory<UseCaseFetchOutages> {
  private final Provider<OutageRepository> outageRepositoryProvider;

  private final Provider<OrderAheadPreferenceManager> preferenceManagerProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchOutages_Factory(Provider<OutageRepository> outageRepositoryProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.outageRepositoryProvider = outageRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchOutages get() {
    // The outage repository is requested first, then the preference manager, then the mapper. A
    // throw from one stops the rest, and nothing is built.
    return newInstance(outageRepositoryProvider.get(), preferenceManagerProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchOutages_Factory create(
      Provider<OutageRepository> outageRepositoryProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchOutages_Factory(outageRepositoryProvider, preferenceManagerProvider, dataMapperProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies. The parameter order must
   * match the constructor call and get().
   */
  public static UseCaseFetchOutages newInstance(OutageRepository outageRepository,
      OrderAheadPreferenceManager preferenceManager,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchOutages(outageRepository, preferenceManager, dataMapper);
  }
}
