/*
 * Fills the seven injectable fields of an already constructed AboutFragment. injectMembers takes
 * one value from each provider and writes them in sequence. The android injector goes in first
 * through BaseFragment's injector, followed by the banner, configuration, environment, analytics
 * manager, OpenSourceAttribution and LAFSelectors fields declared on this fragment. Each static
 * inject method is a direct field assignment and can also be called on its own to set a single
 * field.
 */
package com.taltelin.mobile.moreinfo;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  /**
   * This provider feeds the one field inherited from the base fragment. The other six providers
   * target fields declared on AboutFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ConfigurationComponent> configurationProvider;

  private final Provider<ApplicationEnvironmentComponent> environmentProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * OpenSourceAttribution is named without an import, so it lives in this same package.
   */
  private final Provider<OpenSourceAttribution> openSourceAttributionProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public AboutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationComponent> configurationProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenSourceAttribution> openSourceAttributionProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
    this.configurationProvider = configurationProvider;
    this.environmentProvider = environmentProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.openSourceAttributionProvider = openSourceAttributionProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. Since their types differ, passing
   * them in another order does not compile.
   */
  public static MembersInjector<AboutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationComponent> configurationProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenSourceAttribution> openSourceAttributionProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new AboutFragment_MembersInjector(androidInjectorProvider, bannerProvider, configurationProvider, environmentProvider, analyticsManagerProvider, openSourceAttributionProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The inherited field is set first, then the subclass fields. Each get() is called exactly
    // once per injectMembers call.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectOpenSourceAttribution(instance, openSourceAttributionProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * Each of these methods writes straight into the field named in its annotation. The field must
   * be non-private for this package-level access, and a null from a provider is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.banner")
  public static void injectBanner(AboutFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.configuration")
  public static void injectConfiguration(AboutFragment instance,
      ConfigurationComponent configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.environment")
  public static void injectEnvironment(AboutFragment instance,
      ApplicationEnvironmentComponent environment) {
    // The environment field receives an ApplicationEnvironmentComponent, which is separate from
    // the ConfigurationComponent set just above.
    instance.environment = environment;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.analyticsManager")
  public static void injectAnalyticsManager(AboutFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.openSourceAttribution")
  public static void injectOpenSourceAttribution(AboutFragment instance,
      OpenSourceAttribution openSourceAttribution) {
    instance.openSourceAttribution = openSourceAttribution;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.lafSelectors")
  public static void injectLafSelectors(AboutFragment instance, LAFSelectors lafSelectors) {
    // This is the last write of injectMembers. Calling injectMembers again replaces all seven
    // fields with fresh provider values.
    instance.lafSelectors = lafSelectors;
  }
}
