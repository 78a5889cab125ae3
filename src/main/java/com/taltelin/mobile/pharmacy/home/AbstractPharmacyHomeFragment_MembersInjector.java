/*
 * Fills the injectable fields of an AbstractPharmacyHomeFragment from six Dagger providers
 * captured at construction, either directly or through create. injectMembers takes one value from
 * each provider and passes it to a setter for each field. The android injector goes through
 * AbstractFragment_MembersInjector because that field belongs to the parent fragment class. The
 * other five fields are set by the static inject methods here, which can also be called on their
 * own to set a single field.
 */
package com.taltelin.mobile.pharmacy.home;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbstractPharmacyHomeFragment_MembersInjector implements MembersInjector<AbstractPharmacyHomeFragment> {
  /**
   * Supplies the DispatchingAndroidInjector for the parent fragment's field, which is set through
   * AbstractFragment_MembersInjector rather than by a setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies a PharmacyAnalytics value, which ends up in the fragment's analyticsUtil field.
   */
  private final Provider<PharmacyAnalytics> analyticsUtilProvider;

  private final Provider<ConfigurationComponent> configComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public AbstractPharmacyHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> analyticsUtilProvider,
      Provider<ConfigurationComponent> configComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.configComponentProvider = configComponentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Static equivalent of the constructor that returns the result as the MembersInjector interface,
   * so callers depend only on that interface.
   */
  public static MembersInjector<AbstractPharmacyHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> analyticsUtilProvider,
      Provider<ConfigurationComponent> configComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new AbstractPharmacyHomeFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, analyticsUtilProvider, configComponentProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(AbstractPharmacyHomeFragment instance) {
    // Each injection calls get() once on every provider, so whether the fragment receives a shared
    // or a new object depends on each provider's scope, not on this class. The parent class's
    // field is filled before this class's own fields.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectConfigComponent(instance, configComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Writes the field directly, so analyticsManager must be visible from this package; the
   * annotation records the full name of the field this setter targets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.AbstractPharmacyHomeFragment.analyticsManager")
  public static void injectAnalyticsManager(AbstractPharmacyHomeFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.AbstractPharmacyHomeFragment.analyticsUtil")
  public static void injectAnalyticsUtil(AbstractPharmacyHomeFragment instance,
      PharmacyAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.AbstractPharmacyHomeFragment.configComponent")
  public static void injectConfigComponent(AbstractPharmacyHomeFragment instance,
      ConfigurationComponent configComponent) {
    instance.configComponent = configComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.AbstractPharmacyHomeFragment.viewModelFactory")
  public static void injectViewModelFactory(AbstractPharmacyHomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.AbstractPharmacyHomeFragment.banner")
  public static void injectBanner(AbstractPharmacyHomeFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
