/*
 * Fills the dependency fields of a PharmacyConfirmationFragment from three providers stored at
 * construction. injectMembers sets the inherited android injector through the abstract fragment
 * helper first. It then sets the fragment's own analytics and configuration fields through the
 * static methods below. get() is called once on each provider per call.
 */
package com.taltelin.mobile.pharmacy.common;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyConfirmationFragment_MembersInjector implements MembersInjector<PharmacyConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public PharmacyConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  // Static factory that forwards to the constructor with the arguments in the same order.
  public static MembersInjector<PharmacyConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new PharmacyConfirmationFragment_MembersInjector(androidInjectorProvider, pharmacyAnalyticsProvider, configurationComponentProvider);
  }

  @Override
  public void injectMembers(PharmacyConfirmationFragment instance) {
    // The inherited member is set first, so the superclass field is ready before the fragment's
    // own fields are assigned.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
  }

  // Assigns the field directly, which requires PharmacyConfirmationFragment.pharmacyAnalytics to
  // be visible to this class in the same package. The annotation records which field is set.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragment.pharmacyAnalytics")
  public static void injectPharmacyAnalytics(PharmacyConfirmationFragment instance,
      PharmacyAnalytics pharmacyAnalytics) {
    instance.pharmacyAnalytics = pharmacyAnalytics;
  }

  // Same direct assignment for the configurationComponent field. Because the method is public and
  // static, it can be called without an injector instance.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragment.configurationComponent")
  public static void injectConfigurationComponent(PharmacyConfirmationFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }
}
