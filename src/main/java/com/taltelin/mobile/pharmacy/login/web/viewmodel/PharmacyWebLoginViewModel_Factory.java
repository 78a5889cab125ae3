/*
 * Builds PharmacyWebLoginViewModel instances from seven Providers held in fields. get() draws one
 * value from every provider and passes them all to newInstance, which calls the view model
 * constructor. create builds the factory itself, and newInstance lets callers build a view model
 * from values they already have without any providers.
 */
package com.taltelin.mobile.pharmacy.login.web.viewmodel;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.biometric.TaltelinBiometricManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.login.web.ws.PharmacyLoginRepository;
import com.taltelin.mobile.pharmacy.service.ws.PatientProfilesWebServiceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Works as a Provider of view models, so each get() call produces a new PharmacyWebLoginViewModel.
 */
public final class PharmacyWebLoginViewModel_Factory implements Factory<PharmacyWebLoginViewModel> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<PharmacyLoginRepository> loginRepositoryProvider;

  private final Provider<PatientProfilesWebServiceAdapter> profileWebServiceAdapterProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider;

  /**
   * Keeps the providers unresolved; no dependency is fetched until get() is called.
   */
  public PharmacyWebLoginViewModel_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PharmacyLoginRepository> loginRepositoryProvider,
      Provider<PatientProfilesWebServiceAdapter> profileWebServiceAdapterProvider,
      Provider<Context> appContextProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.profileWebServiceAdapterProvider = profileWebServiceAdapterProvider;
    this.appContextProvider = appContextProvider;
    this.taltelinBiometricManagerProvider = taltelinBiometricManagerProvider;
  }

  @Override
  public PharmacyWebLoginViewModel get() {
    // Every provider is asked for a value on each call, in the same order as the constructor
    // parameters. An exception from any provider stops the build before the view model is created.
    return newInstance(taltelinContextProvider.get(), analyticsManagerProvider.get(), configurationComponentProvider.get(), loginRepositoryProvider.get(), profileWebServiceAdapterProvider.get(), appContextProvider.get(), taltelinBiometricManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; argument order must match the field each provider fills.
   */
  public static PharmacyWebLoginViewModel_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PharmacyLoginRepository> loginRepositoryProvider,
      Provider<PatientProfilesWebServiceAdapter> profileWebServiceAdapterProvider,
      Provider<Context> appContextProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider) {
    return new PharmacyWebLoginViewModel_Factory(taltelinContextProvider, analyticsManagerProvider, configurationComponentProvider, loginRepositoryProvider, profileWebServiceAdapterProvider, appContextProvider, taltelinBiometricManagerProvider);
  }

  /**
   * Takes ready values instead of providers and forwards them unchanged to the view model
   * constructor. appContext is passed as a plain Context, so the caller decides which context is
   * used.
   */
  public static PharmacyWebLoginViewModel newInstance(TaltelinContext taltelinContext,
      AnalyticsManager analyticsManager, ConfigurationComponent configurationComponent,
      PharmacyLoginRepository loginRepository,
      PatientProfilesWebServiceAdapter profileWebServiceAdapter, Context appContext,
      TaltelinBiometricManager taltelinBiometricManager) {
    return new PharmacyWebLoginViewModel(taltelinContext, analyticsManager, configurationComponent, loginRepository, profileWebServiceAdapter, appContext, taltelinBiometricManager);
  }
}
