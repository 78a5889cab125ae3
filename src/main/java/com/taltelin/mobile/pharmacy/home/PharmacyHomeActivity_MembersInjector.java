/*
 * Sets the injectable fields of a PharmacyHomeActivity from six Dagger providers captured at
 * construction. injectMembers fills the inherited fields first. The android injector is set
 * through AbstractFragmentActivity_MembersInjector, and analytics, configuration and the layout id
 * are set through BasePharmacyFragmentActivity_MembersInjector. The activity's own
 * inStoreComponentUtils and banner fields are then set by the two static setters here.
 */
package com.taltelin.mobile.pharmacy.home;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacyHomeActivity_MembersInjector implements MembersInjector<PharmacyHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Feeds the base class's pharmacy analytics field rather than a field declared in
   * PharmacyHomeActivity.
   */
  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public PharmacyHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<PharmacyHomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new PharmacyHomeActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider, inStoreComponentUtilsProvider, bannerProvider);
  }

  @Override
  public void injectMembers(PharmacyHomeActivity instance) {
    // Each provider is read once per call to injectMembers, and the fields of the parent classes
    // are written before the fields of this class.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // No provider value is passed, only the instance, so whatever this sets comes from the base
    // injector itself.
    BasePharmacyFragmentActivity_MembersInjector.injectGetLayoutId(instance);
    // These two fill the fields that onCreate reads: banner picks the menu fragment, and
    // inStoreComponentUtils handles create, save and back.
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private; the annotation names the exact field
   * this setter targets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(PharmacyHomeActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity.banner")
  public static void injectBanner(PharmacyHomeActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
