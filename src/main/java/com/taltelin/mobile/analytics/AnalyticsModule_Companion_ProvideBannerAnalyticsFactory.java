/*
 * Supplies BannerAnalytics for Dagger by forwarding six dependencies to the provideBannerAnalytics
 * function on AnalyticsModule's companion object. The six providers are stored at construction;
 * each get() reads every one of them once, in the constructor's parameter order, and passes the
 * results on under a null check of the returned value.
 */
package com.taltelin.mobile.analytics;

import android.content.Context;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.analytics.MetaDataProvider;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.core.application.BuildInfoComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.URL;

import javax.inject.Provider;

public final class AnalyticsModule_Companion_ProvideBannerAnalyticsFactory implements Factory<BannerAnalytics> {
  private final Provider<Context> contextProvider;

  private final Provider<URL> baseUrlProvider;

  /**
   * Typed only as String, so any String provider fits this slot at compile time; the types alone
   * do not tell the user agent apart from other strings.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<MetaDataProvider> metaDataProvider;

  private final Provider<BuildInfoComponent> buildInfoComponentProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public AnalyticsModule_Companion_ProvideBannerAnalyticsFactory(
      Provider<Context> contextProvider, Provider<URL> baseUrlProvider,
      Provider<String> userAgentProvider, Provider<MetaDataProvider> metaDataProvider,
      Provider<BuildInfoComponent> buildInfoComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.userAgentProvider = userAgentProvider;
    this.metaDataProvider = metaDataProvider;
    this.buildInfoComponentProvider = buildInfoComponentProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public BannerAnalytics get() {
    // Argument order must match provideBannerAnalytics: context, base URL, user agent, metadata
    // provider, build info, configuration.
    return provideBannerAnalytics(contextProvider.get(), baseUrlProvider.get(), userAgentProvider.get(), metaDataProvider.get(), buildInfoComponentProvider.get(), configurationComponentProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideBannerAnalyticsFactory create(
      Provider<Context> contextProvider, Provider<URL> baseUrlProvider,
      Provider<String> userAgentProvider, Provider<MetaDataProvider> metaDataProvider,
      Provider<BuildInfoComponent> buildInfoComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new AnalyticsModule_Companion_ProvideBannerAnalyticsFactory(contextProvider, baseUrlProvider, userAgentProvider, metaDataProvider, buildInfoComponentProvider, configurationComponentProvider);
  }

  public static BannerAnalytics provideBannerAnalytics(Context context, URL baseUrl,
      String userAgent, MetaDataProvider metaDataProvider,
      BuildInfoComponent buildInfoComponent, ConfigurationComponent configurationComponent) {
    // Reached through Companion because the provides function lives on AnalyticsModule's companion
    // object; checkNotNullFromProvides throws if it returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideBannerAnalytics(context, baseUrl, userAgent, metaDataProvider, buildInfoComponent, configurationComponent));
  }
}
