/*
 * Builds UserModalityManager from five inputs: a ModalityProvider, a configuration component, a
 * store-manager component, a LifecycleOwner and a set of ModalityChangedAction values. Each get
 * call resolves the five Providers and passes them to newInstance, which calls the constructor.
 * The actions arrive as one Set from a single Provider, so every bound action reaches the manager
 * in one value. UserModalityManager_LifecycleAdapter in this package routes resume and pause
 * events to this manager's applicationResumed and applicationPaused.
 */
package com.taltelin.mobile.modality.data;

import androidx.lifecycle.LifecycleOwner;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.ModalityChangedAction;
import com.taltelin.mobile.modality.ModalityProvider;
import com.taltelin.mobile.store.StoreManagerComponent;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class UserModalityManager_Factory implements Factory<UserModalityManager> {
  private final Provider<ModalityProvider> modalityProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * The whole Set is resolved on each get. The factory does no checking, so an empty set passes
   * straight through to the manager.
   */
  private final Provider<Set<ModalityChangedAction>> modalityChangeActionsProvider;

  public UserModalityManager_Factory(Provider<ModalityProvider> modalityProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<Set<ModalityChangedAction>> modalityChangeActionsProvider) {
    this.modalityProvider = modalityProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.modalityChangeActionsProvider = modalityChangeActionsProvider;
  }

  @Override
  public UserModalityManager get() {
    // The Providers are resolved in field order, from the modality provider to the action set,
    // before the UserModalityManager constructor runs.
    return newInstance(modalityProvider.get(), configurationComponentProvider.get(), storeManagerComponentProvider.get(), lifecycleOwnerProvider.get(), modalityChangeActionsProvider.get());
  }

  public static UserModalityManager_Factory create(
      Provider<ModalityProvider> modalityProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<Set<ModalityChangedAction>> modalityChangeActionsProvider) {
    return new UserModalityManager_Factory(modalityProvider, configurationComponentProvider, storeManagerComponentProvider, lifecycleOwnerProvider, modalityChangeActionsProvider);
  }

  /**
   * Static entry point shared by get; its parameter order matches the UserModalityManager
   * constructor.
   */
  public static UserModalityManager newInstance(ModalityProvider modalityProvider,
      ConfigurationComponent configurationComponent,
      StoreManagerComponent storeManagerComponent, LifecycleOwner lifecycleOwner,
      Set<ModalityChangedAction> modalityChangeActions) {
    return new UserModalityManager(modalityProvider, configurationComponent, storeManagerComponent, lifecycleOwner, modalityChangeActions);
  }
}
