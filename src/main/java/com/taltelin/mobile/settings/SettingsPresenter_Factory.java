/*
 * Dagger factory that builds SettingsPresenter through constructor injection. It keeps one
 * provider each for the user manager, configuration, app context and preferences manager. Each get
 * resolves all four and passes them to the constructor. create wraps the providers; newInstance
 * builds a presenter from dependencies already in hand, with no provider lookups.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationComponent> configurationProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public SettingsPresenter_Factory(Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationComponent> configurationProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.configurationProvider = configurationProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Nothing is cached here, so every get call constructs a new SettingsPresenter and re-resolves
    // all four providers.
    return newInstance(userManagerProvider.get(), configurationProvider.get(), taltelinContextProvider.get(), preferencesManagerProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationComponent> configurationProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new SettingsPresenter_Factory(userManagerProvider, configurationProvider, taltelinContextProvider, preferencesManagerProvider);
  }

  public static SettingsPresenter newInstance(TaltelinUserManagerComponent userManager,
      ConfigurationComponent configuration, TaltelinContext taltelinContext,
      TaltelinPreferencesManager preferencesManager) {
    // The argument order must match the SettingsPresenter constructor, which takes these four
    // types in this sequence.
    return new SettingsPresenter(userManager, configuration, taltelinContext, preferencesManager);
  }
}
