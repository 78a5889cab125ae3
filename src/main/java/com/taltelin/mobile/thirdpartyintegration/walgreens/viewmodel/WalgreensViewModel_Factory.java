/*
 * Creates WalgreensViewModel objects for Dagger from six providers: banner, user manager
 * component, configuration, modality manager, store repository and analytics manager. get resolves
 * each provider once and passes the values in a fixed order to newInstance, which calls the view
 * model constructor. The store repository provider links this factory to StoreRepo_Factory: each
 * get may build a new StoreRepo, depending on how that binding is scoped. create is a static
 * alternative to the constructor and stores the same six providers.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens.viewmodel;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.storerepo.StoreRepo;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalgreensViewModel_Factory implements Factory<WalgreensViewModel> {
  /**
   * Each field holds a provider rather than a value, so the view model's dependencies are resolved
   * when get runs, not when the factory is created.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UserModalityManager> modalityManagerProvider;

  private final Provider<StoreRepo> storeRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WalgreensViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> modalityManagerProvider,
      Provider<StoreRepo> storeRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.bannerProvider = bannerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.modalityManagerProvider = modalityManagerProvider;
    this.storeRepoProvider = storeRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WalgreensViewModel get() {
    // All six providers are called on every get, from left to right, so building one view model
    // can also trigger creation of a StoreRepo and its own six dependencies.
    return newInstance(bannerProvider.get(), userManagerComponentProvider.get(), configurationComponentProvider.get(), modalityManagerProvider.get(), storeRepoProvider.get(), analyticsManagerProvider.get());
  }

  public static WalgreensViewModel_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> modalityManagerProvider,
      Provider<StoreRepo> storeRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WalgreensViewModel_Factory(bannerProvider, userManagerComponentProvider, configurationComponentProvider, modalityManagerProvider, storeRepoProvider, analyticsManagerProvider);
  }

  public static WalgreensViewModel newInstance(TaltelinBanner banner,
      TaltelinUserManagerComponent userManagerComponent,
      ConfigurationComponent configurationComponent, UserModalityManager modalityManager,
      StoreRepo storeRepo, AnalyticsManager analyticsManager) {
    // The argument order here must match the view model's constructor, and each call returns a new
    // view model.
    return new WalgreensViewModel(banner, userManagerComponent, configurationComponent, modalityManager, storeRepo, analyticsManager);
  }
}
