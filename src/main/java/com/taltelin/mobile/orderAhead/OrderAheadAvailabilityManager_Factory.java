/*
 * Dagger Factory for OrderAheadAvailabilityManager that holds five providers. get resolves each
 * provider once, in constructor-argument order, and passes the values to newInstance, which calls
 * the manager's constructor. create is a static wrapper around this class's constructor.
 * newInstance lets a caller build a manager from ready values without providers.
 */
package com.taltelin.mobile.orderAhead;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadAvailabilityManager_Factory implements Factory<OrderAheadAvailabilityManager> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  /**
   * The providers are only stored here; none is asked for a value until get runs.
   */
  public OrderAheadAvailabilityManager_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Toggles> togglesProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<OrderAheadComponent> componentProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.togglesProvider = togglesProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public OrderAheadAvailabilityManager get() {
    // Every call asks all five providers again and returns a new manager. Whether the dependencies
    // are shared between managers is therefore decided by the providers, not by this factory.
    return newInstance(lafSelectorsProvider.get(), togglesProvider.get(), storeRepositoryProvider.get(), bootstrapNotifierProvider.get(), componentProvider.get());
  }

  public static OrderAheadAvailabilityManager_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Toggles> togglesProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<OrderAheadComponent> componentProvider) {
    return new OrderAheadAvailabilityManager_Factory(lafSelectorsProvider, togglesProvider, storeRepositoryProvider, bootstrapNotifierProvider, componentProvider);
  }

  /**
   * No argument is checked for null; all five go straight to the constructor.
   */
  public static OrderAheadAvailabilityManager newInstance(LAFSelectors lafSelectors, Toggles toggles,
      StoreRepository storeRepository, BootstrapNotifier bootstrapNotifier,
      OrderAheadComponent component) {
    return new OrderAheadAvailabilityManager(lafSelectors, toggles, storeRepository, bootstrapNotifier, component);
  }
}
