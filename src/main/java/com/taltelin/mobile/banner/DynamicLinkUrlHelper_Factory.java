/*
 * Builds DynamicLinkUrlHelper objects for Dagger from two providers, one for the banner and one
 * for the environment resolver. create stores both providers in a new factory, and get pulls one
 * value from each and hands them to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.banner;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicLinkUrlHelper_Factory implements Factory<DynamicLinkUrlHelper> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<EnvironmentResolver> environmentResolverProvider;

  public DynamicLinkUrlHelper_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<EnvironmentResolver> environmentResolverProvider) {
    this.bannerProvider = bannerProvider;
    this.environmentResolverProvider = environmentResolverProvider;
  }

  @Override
  public DynamicLinkUrlHelper get() {
    // Both providers are queried on every call, banner first, and the factory itself keeps no
    // helper instance.
    return newInstance(bannerProvider.get(), environmentResolverProvider.get());
  }

  public static DynamicLinkUrlHelper_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<EnvironmentResolver> environmentResolverProvider) {
    return new DynamicLinkUrlHelper_Factory(bannerProvider, environmentResolverProvider);
  }

  public static DynamicLinkUrlHelper newInstance(TaltelinBanner banner,
      EnvironmentResolver environmentResolver) {
    return new DynamicLinkUrlHelper(banner, environmentResolver);
  }
}
