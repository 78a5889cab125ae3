/*
 * Creates a BootstrapServiceRepository from nine dependencies, each held as a Provider: the
 * BootstrapService API, an ErrorConverter, the application Context, the TaltelinContext and
 * TaltelinBanner, a ConfigurationClient, the user manager component, LAFSelectors and the app
 * Build. The constructor and create only store the providers, so nothing is resolved until get.
 * get asks each provider once and forwards the results through newInstance to the repository
 * constructor, keeping the same order.
 */
package com.taltelin.mobile.bootstrap;

import android.content.Context;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.http.ErrorConverter;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BootstrapServiceRepository_Factory
    implements Factory<BootstrapServiceRepository> {
  /**
   * Fields are kept as providers so that building this factory pulls in none of the dependencies;
   * each one is resolved only inside get.
   */
  private final Provider<BootstrapService> apiProvider;

  private final Provider<ErrorConverter> errorConverterProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<ConfigurationClient> configClientProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Build> buildProvider;

  /**
   * Stores the providers as given; none is resolved or checked here, so any failure from a
   * provider shows up only when get runs.
   */
  public BootstrapServiceRepository_Factory(
      Provider<BootstrapService> apiProvider,
      Provider<ErrorConverter> errorConverterProvider,
      Provider<Context> appContextProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ConfigurationClient> configClientProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Build> buildProvider) {
    this.apiProvider = apiProvider;
    this.errorConverterProvider = errorConverterProvider;
    this.appContextProvider = appContextProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.configClientProvider = configClientProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.buildProvider = buildProvider;
  }

  /**
   * Resolves all nine providers in parameter order on every call; since nothing is cached, two
   * calls build two separate repositories, each holding whatever its providers returned at that
   * moment.
   */
  @Override
  public BootstrapServiceRepository get() {
    return newInstance(
        apiProvider.get(),
        errorConverterProvider.get(),
        appContextProvider.get(),
        taltelinContextProvider.get(),
        taltelinBannerProvider.get(),
        configClientProvider.get(),
        taltelinUserManagerComponentProvider.get(),
        lafSelectorsProvider.get(),
        buildProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point with the same parameter
   * order.
   */
  public static BootstrapServiceRepository_Factory create(
      Provider<BootstrapService> apiProvider,
      Provider<ErrorConverter> errorConverterProvider,
      Provider<Context> appContextProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ConfigurationClient> configClientProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Build> buildProvider) {
    return new BootstrapServiceRepository_Factory(
        apiProvider,
        errorConverterProvider,
        appContextProvider,
        taltelinContextProvider,
        taltelinBannerProvider,
        configClientProvider,
        taltelinUserManagerComponentProvider,
        lafSelectorsProvider,
        buildProvider);
  }

  /**
   * Builds the repository straight from ready values, bypassing the providers, so a caller that
   * already holds all nine dependencies can construct one without this factory.
   */
  public static BootstrapServiceRepository newInstance(
      BootstrapService api,
      ErrorConverter errorConverter,
      Context appContext,
      TaltelinContext taltelinContext,
      TaltelinBanner taltelinBanner,
      ConfigurationClient configClient,
      TaltelinUserManagerComponent taltelinUserManagerComponent,
      LAFSelectors lafSelectors,
      Build build) {
    return new BootstrapServiceRepository(
        api,
        errorConverter,
        appContext,
        taltelinContext,
        taltelinBanner,
        configClient,
        taltelinUserManagerComponent,
        lafSelectors,
        build);
  }
}
