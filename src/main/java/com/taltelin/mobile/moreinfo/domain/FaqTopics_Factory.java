/*
 * Builds FaqTopics for Dagger from four dependencies: a configuration client, a banner, a
 * bootstrap visibility policy factory and a hide-if-storeless visibility policy. The factory keeps
 * one provider for each. get() asks each provider once per call, in constructor parameter order,
 * and passes the results to newInstance. newInstance can also be called directly when the
 * dependencies are already at hand.
 */
package com.taltelin.mobile.moreinfo.domain;

import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.navigation.BootstrapVisibilityPolicyFactory;
import com.taltelin.mobile.navigation.HideIfStorelessVisibilityPolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqTopics_Factory implements Factory<FaqTopics> {
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * Supplies the BootstrapVisibilityPolicyFactory. The field name follows FaqTopics' constructor
   * parameter named factory.
   */
  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider;

  public FaqTopics_Factory(Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.factoryProvider = factoryProvider;
    this.hideIfStorelessVisibilityPolicyProvider = hideIfStorelessVisibilityPolicyProvider;
  }

  @Override
  public FaqTopics get() {
    // The argument order must match newInstance and the FaqTopics constructor. All four types
    // differ, so swapping two providers fails to compile rather than passing the wrong object.
    return newInstance(configurationClientProvider.get(), taltelinBannerProvider.get(), factoryProvider.get(), hideIfStorelessVisibilityPolicyProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing, so each caller gets its own set of
   * providers.
   */
  public static FaqTopics_Factory create(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    return new FaqTopics_Factory(configurationClientProvider, taltelinBannerProvider, factoryProvider, hideIfStorelessVisibilityPolicyProvider);
  }

  public static FaqTopics newInstance(ConfigurationClient configurationClient,
      TaltelinBanner taltelinBanner, BootstrapVisibilityPolicyFactory factory,
      HideIfStorelessVisibilityPolicy hideIfStorelessVisibilityPolicy) {
    return new FaqTopics(configurationClient, taltelinBanner, factory, hideIfStorelessVisibilityPolicy);
  }
}
