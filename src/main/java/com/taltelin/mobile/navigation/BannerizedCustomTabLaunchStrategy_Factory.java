/*
 * get() resolves the context first and the banner second, then hands both to newInstance, which
 * builds a new strategy on every call; neither value is kept beyond that call.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies BannerizedCustomTabLaunchStrategy from a Context and a TaltelinBanner. Which Context is
 * given (application or activity) is decided by the binding, not here.
 */
public final class BannerizedCustomTabLaunchStrategy_Factory implements Factory<BannerizedCustomTabLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public BannerizedCustomTabLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public BannerizedCustomTabLaunchStrategy get() {
    return newInstance(contextProvider.get(), bannerProvider.get());
  }

  public static BannerizedCustomTabLaunchStrategy_Factory create(
      Provider<Context> contextProvider, Provider<TaltelinBanner> bannerProvider) {
    return new BannerizedCustomTabLaunchStrategy_Factory(contextProvider, bannerProvider);
  }

  /**
   * Static path for callers that already hold both values. It does the same construction as get()
   * and makes no checks on its arguments, so null values reach the constructor unchanged.
   */
  public static BannerizedCustomTabLaunchStrategy newInstance(Context context,
      TaltelinBanner banner) {
    return new BannerizedCustomTabLaunchStrategy(context, banner);
  }
}
