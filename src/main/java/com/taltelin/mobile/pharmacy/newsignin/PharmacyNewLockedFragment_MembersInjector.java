/*
 * Fills the injected fields of a PharmacyNewLockedFragment from three providers. The constructor
 * or the static create factory stores the providers, and injectMembers then draws one value from
 * each in a fixed order. The Android injector is set through the shared AbstractFragment injector.
 * The analytics manager and the banner are written straight into the fragment's fields by the two
 * static inject methods, which can also be called on their own.
 */
package com.taltelin.mobile.pharmacy.newsignin;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacyNewLockedFragment_MembersInjector implements MembersInjector<PharmacyNewLockedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public PharmacyNewLockedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<PharmacyNewLockedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new PharmacyNewLockedFragment_MembersInjector(
            androidInjectorProvider, analyticsManagerProvider, bannerProvider);
  }

  @Override
  public void injectMembers(PharmacyNewLockedFragment instance) {
    // Each call takes a new get() from every provider, so whether fragments share an instance
    // depends on how each provider is scoped.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's analyticsManager field must be non-private and
   * visible within this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.newsignin.PharmacyNewLockedFragment.analyticsManager")
  public static void injectAnalyticsManager(PharmacyNewLockedFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.newsignin.PharmacyNewLockedFragment.banner")
  public static void injectBanner(PharmacyNewLockedFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
