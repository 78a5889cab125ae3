/*
 * Sets the injected members of a BasePharmacyFragmentActivity for Dagger, each from its own
 * Provider. injectMembers first sets the Android injector through the superclass's injector, then
 * the analytics manager, the pharmacy analytics and the configuration component, and last calls
 * getLayoutId, which is marked @Inject as a method. The static inject methods each set one field,
 * and create builds the injector from the four providers.
 */
package com.taltelin.mobile.pharmacy;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BasePharmacyFragmentActivity_MembersInjector implements MembersInjector<BasePharmacyFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public BasePharmacyFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  public static MembersInjector<BasePharmacyFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new BasePharmacyFragmentActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider);
  }

  @Override
  public void injectMembers(BasePharmacyFragmentActivity instance) {
    // The superclass's injector sets its own field, so the member declared higher up is filled
    // first.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() asks the provider again for every instance injected; whether the same object
    // comes back depends on its binding.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    // Methods marked @Inject run after the fields are set, so getLayoutId can already use them;
    // its return value is discarded.
    injectGetLayoutId(instance);
  }

  /**
   * The annotation names the field this method sets, which it writes directly because the field is
   * protected and this class is in the same package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity.analyticsManager")
  public static void injectAnalyticsManager(BasePharmacyFragmentActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity.pharmacyAnalytics")
  public static void injectPharmacyAnalytics(BasePharmacyFragmentActivity instance,
      PharmacyAnalytics pharmacyAnalytics) {
    instance.pharmacyAnalytics = pharmacyAnalytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity.configurationComponent")
  public static void injectConfigurationComponent(BasePharmacyFragmentActivity instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  public static void injectGetLayoutId(BasePharmacyFragmentActivity instance) {
    instance.getLayoutId();
  }
}
