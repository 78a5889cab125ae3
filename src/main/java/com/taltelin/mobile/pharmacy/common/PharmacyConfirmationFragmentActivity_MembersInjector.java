/*
 * Fills the dependency fields of a PharmacyConfirmationFragmentActivity from five providers stored
 * at construction. injectMembers first sets the inherited fields through the superclass injector
 * helpers, from the abstract activity down to the base pharmacy activity. Only then does it set
 * the class's own analytics field, so all superclass state is in place before the subclass field
 * is written. Each injectMembers call calls get() once on every provider.
 */
package com.taltelin.mobile.pharmacy.common;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyConfirmationFragmentActivity_MembersInjector implements MembersInjector<PharmacyConfirmationFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  // Second PharmacyAnalytics provider, used only for the field declared on
  // PharmacyConfirmationFragmentActivity itself, while pharmacyAnalyticsProvider feeds the field
  // set through the base-class helper.
  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider2;

  public PharmacyConfirmationFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.pharmacyAnalyticsProvider2 = pharmacyAnalyticsProvider2;
  }

  // Forwards to the constructor in the same argument order. Two parameters share the
  // PharmacyAnalytics provider type, so swapping them would still compile but would feed each
  // field from the other's provider.
  public static MembersInjector<PharmacyConfirmationFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider2) {
    return new PharmacyConfirmationFragmentActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider, pharmacyAnalyticsProvider2);
  }

  @Override
  public void injectMembers(PharmacyConfirmationFragmentActivity instance) {
    // Inherited members go first, from the most general class down: the android injector from the
    // abstract activity helper, then the base pharmacy fields.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // Takes only the instance and no provided value, so no provider field is needed for it;
    // whatever it sets is decided inside the base-class helper.
    BasePharmacyFragmentActivity_MembersInjector.injectGetLayoutId(instance);
    // The subclass's own field is written last, after every inherited member.
    injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider2.get());
  }

  // Assigns the field directly from another class in the same package, so
  // PharmacyConfirmationFragmentActivity.pharmacyAnalytics cannot be private. The annotation names
  // the field this method sets.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragmentActivity.pharmacyAnalytics")
  public static void injectPharmacyAnalytics(PharmacyConfirmationFragmentActivity instance,
      PharmacyAnalytics pharmacyAnalytics) {
    instance.pharmacyAnalytics = pharmacyAnalytics;
  }
}
