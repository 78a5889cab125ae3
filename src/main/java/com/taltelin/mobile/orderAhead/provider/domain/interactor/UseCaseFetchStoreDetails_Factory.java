/*
 * Supplies UseCaseFetchStoreDetails instances, which need seven collaborators: the store and cart
 * product repositories, the customer profile repository, TaltelinUserManagerComponent,
 * OrderAheadPreferenceManager, OrderAheadComponent and OrderAheadDataMapper. Each arrives as its
 * own provider, and the constructor and create only keep them. On get(), every provider is asked
 * once for a value in the order listed, and the seven values go to newInstance, which passes them
 * unchanged to the use case constructor. The values line up only by position, so the constructor,
 * create, get() and newInstance must all keep the same parameter order.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository;
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchStoreDetails_Factory implements Factory<UseCaseFetchStoreDetails> {
  /**
   * Each field holds a provider rather than the object, so the dependency is looked up again on
   * every get() instead of being fixed when the factory is made.
   */
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<CartProductRepository> cartProductRepositoryProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<OrderAheadPreferenceManager> preferenceManagerProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchStoreDetails_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.cartProductRepositoryProvider = cartProductRepositoryProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchStoreDetails get() {
    // Seven provider calls run left to right before the use case exists; if any of them fails, for
    // example the user manager component, no use case is returned and the later providers are not
    // called.
    return newInstance(storeRepositoryProvider.get(), cartProductRepositoryProvider.get(), customerProfileRepositoryProvider.get(), userManagerComponentProvider.get(), preferenceManagerProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchStoreDetails_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CartProductRepository> cartProductRepositoryProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<OrderAheadPreferenceManager> preferenceManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchStoreDetails_Factory(storeRepositoryProvider, cartProductRepositoryProvider, customerProfileRepositoryProvider, userManagerComponentProvider, preferenceManagerProvider, componentProvider, dataMapperProvider);
  }

  public static UseCaseFetchStoreDetails newInstance(StoreRepository storeRepository,
      CartProductRepository cartProductRepository,
      CustomerProfileRepository customerProfileRepository,
      TaltelinUserManagerComponent userManagerComponent,
      OrderAheadPreferenceManager preferenceManager, OrderAheadComponent component,
      OrderAheadDataMapper dataMapper) {
    // The use case receives exactly these seven objects; this method adds no checks or defaults,
    // so a null argument reaches the use case constructor as is.
    return new UseCaseFetchStoreDetails(storeRepository, cartProductRepository, customerProfileRepository, userManagerComponent, preferenceManager, component, dataMapper);
  }
}
