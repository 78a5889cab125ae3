/*
 * Builds a DefaultMetaDataProvider for Dagger from seventeen dependencies, covering JSON handling,
 * the device's telephony and connectivity services, app build and version data, and user, store,
 * profile, preference and configuration components. Each dependency arrives as a Provider stored
 * at construction; get() resolves all seventeen once per call and hands them to newInstance, which
 * calls the constructor in the same order. Whether the dependency objects are shared or fresh is
 * up to each Provider, but the DefaultMetaDataProvider itself is new on every get().
 */
package com.taltelin.mobile.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.taltelin.mobile.abacus.AbacusHelper;
import com.taltelin.mobile.analytics.util.MetadataUtil;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.context.TaltelinVersion;
import com.taltelin.mobile.core.application.BuildInfoComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMetaDataProvider_Factory implements Factory<DefaultMetaDataProvider> {
  /**
   * Fields keep the constructor's parameter order, which is also the argument order in get(),
   * create() and newInstance(); adding a dependency means extending all four lists at the same
   * position.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MetadataUtil> metadataUtilProvider;

  private final Provider<AbacusHelper> abacusHelperProvider;

  /**
   * Typed as plain Context, so any Context binding satisfies it; the type does not itself require
   * the application-wide one.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<TaltelinVersion> versionProvider;

  private final Provider<BuildInfoComponent> buildInfoComponentProvider;

  /**
   * TelephonyManager and ConnectivityManager arrive as injected objects rather than being looked
   * up from the Context here, so this factory makes no system-service calls of its own.
   */
  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * LAFSelectors and the other project types below are passed through untouched; this factory
   * reads none of them.
   */
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory does not
   * force any dependency to be created.
   */
  public DefaultMetaDataProvider_Factory(Provider<Gson> gsonProvider,
      Provider<MetadataUtil> metadataUtilProvider, Provider<AbacusHelper> abacusHelperProvider,
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinVersion> versionProvider,
      Provider<BuildInfoComponent> buildInfoComponentProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    // Each assignment pairs a parameter with the field of the same name; because the seventeen
    // Provider types all differ, a crossed assignment would fail to compile.
    this.gsonProvider = gsonProvider;
    this.metadataUtilProvider = metadataUtilProvider;
    this.abacusHelperProvider = abacusHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.bannerProvider = bannerProvider;
    this.versionProvider = versionProvider;
    this.buildInfoComponentProvider = buildInfoComponentProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public DefaultMetaDataProvider get() {
    // Resolves the seventeen providers left to right in field order; if any Provider throws, no
    // DefaultMetaDataProvider is built and the exception leaves get() as is.
    return newInstance(gsonProvider.get(), metadataUtilProvider.get(), abacusHelperProvider.get(), applicationContextProvider.get(), bannerProvider.get(), versionProvider.get(), buildInfoComponentProvider.get(), telephonyManagerProvider.get(), connectivityManagerProvider.get(), lafSelectorsProvider.get(), applicationEnvironmentComponentProvider.get(), customerProfileRepositoryProvider.get(), preferencesManagerProvider.get(), userManagerComponentProvider.get(), userPidComponentProvider.get(), storeManagerComponentProvider.get(), configurationComponentProvider.get());
  }

  /**
   * Same as the constructor: takes the seventeen providers in the same order and stores them
   * unchanged.
   */
  public static DefaultMetaDataProvider_Factory create(Provider<Gson> gsonProvider,
      Provider<MetadataUtil> metadataUtilProvider, Provider<AbacusHelper> abacusHelperProvider,
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinVersion> versionProvider,
      Provider<BuildInfoComponent> buildInfoComponentProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new DefaultMetaDataProvider_Factory(gsonProvider, metadataUtilProvider, abacusHelperProvider, applicationContextProvider, bannerProvider, versionProvider, buildInfoComponentProvider, telephonyManagerProvider, connectivityManagerProvider, lafSelectorsProvider, applicationEnvironmentComponentProvider, customerProfileRepositoryProvider, preferencesManagerProvider, userManagerComponentProvider, userPidComponentProvider, storeManagerComponentProvider, configurationComponentProvider);
  }

  /**
   * Builds directly from resolved values, bypassing the providers; it does no null checks, so any
   * null argument reaches the DefaultMetaDataProvider constructor as is.
   */
  public static DefaultMetaDataProvider newInstance(Gson gson, MetadataUtil metadataUtil,
      AbacusHelper abacusHelper, Context applicationContext, TaltelinBanner banner,
      TaltelinVersion version, BuildInfoComponent buildInfoComponent,
      TelephonyManager telephonyManager, ConnectivityManager connectivityManager,
      LAFSelectors lafSelectors, ApplicationEnvironmentComponent applicationEnvironmentComponent,
      CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager preferencesManager,
      TaltelinUserManagerComponent userManagerComponent, UserPidComponent userPidComponent,
      StoreManagerComponent storeManagerComponent,
      ConfigurationComponent configurationComponent) {
    return new DefaultMetaDataProvider(gson, metadataUtil, abacusHelper, applicationContext, banner, version, buildInfoComponent, telephonyManager, connectivityManager, lafSelectors, applicationEnvironmentComponent, customerProfileRepository, preferencesManager, userManagerComponent, userPidComponent, storeManagerComponent, configurationComponent);
  }
}
