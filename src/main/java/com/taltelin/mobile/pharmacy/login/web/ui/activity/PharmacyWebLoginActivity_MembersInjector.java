/*
 * Sets up an already constructed PharmacyWebLoginActivity by writing values from six Providers
 * into its fields. The providers are stored when the injector is built. On each injectMembers
 * call, one value is drawn from each provider. The superclass setters from
 * AbstractFragmentActivity_MembersInjector and BasePharmacyFragmentActivity_MembersInjector run
 * first, and the activity's own viewModelFactory and banner fields are filled last.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacyWebLoginActivity_MembersInjector implements MembersInjector<PharmacyWebLoginActivity> {
  /**
   * Each provider's get() runs once per injectMembers call, so whether two activities share an
   * instance depends on how the provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public PharmacyWebLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Static entry point that does the same as the constructor; arguments must be passed in the same
   * order as the fields they fill.
   */
  public static MembersInjector<PharmacyWebLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new PharmacyWebLoginActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(PharmacyWebLoginActivity instance) {
    // Inherited members are set before the subclass fields below, so they are in place by the time
    // the activity's own fields are assigned.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // No provider feeds this step; only the instance is passed, so nothing supplied here affects
    // what it sets.
    BasePharmacyFragmentActivity_MembersInjector.injectGetLayoutId(instance);
    // The activity's own fields come last; a null from either provider is assigned as is, because
    // neither setter checks its argument.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation names the field this method writes; the field must be reachable from this
   * package because it is assigned directly.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity.viewModelFactory")
  public static void injectViewModelFactory(PharmacyWebLoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the banner field directly, in the same way as the view model factory setter above.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity.banner")
  public static void injectBanner(PharmacyWebLoginActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
