/*
 * Supplies UseCaseFetchStores instances from a store repository, a TaltelinBanner and an
 * OrderAheadDataMapper. The three providers are stored on construction. Each get() takes one value
 * from each provider, in that order, and calls newInstance, which builds the use case from them.
 * create gives a static way to build the factory, and newInstance a way to build the use case
 * without providers.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the other fetch factories, this one takes a TaltelinBanner instead of the component, along
 * with the store repository and the mapper.
 */
public final class UseCaseFetchStores_Factory implements Factory<UseCaseFetchStores> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchStores_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.bannerProvider = bannerProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchStores get() {
    // The banner is read from its provider on each call, so use cases built at different times get
    // whatever banner the provider returns at that moment.
    return newInstance(storeRepositoryProvider.get(), bannerProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchStores_Factory create(Provider<StoreRepository> storeRepositoryProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchStores_Factory(storeRepositoryProvider, bannerProvider, dataMapperProvider);
  }

  public static UseCaseFetchStores newInstance(StoreRepository storeRepository, TaltelinBanner banner,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchStores(storeRepository, banner, dataMapper);
  }
}
