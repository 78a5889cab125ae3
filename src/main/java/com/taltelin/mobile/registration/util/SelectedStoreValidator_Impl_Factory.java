/*
 * Supplies SelectedStoreValidator.Impl instances for dependency injection. get pulls a banner from
 * the provider and hands it to newInstance, which calls the Impl constructor.
 */
package com.taltelin.mobile.registration.util;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SelectedStoreValidator.Impl from a TaltelinBanner provider.
 */
public final class SelectedStoreValidator_Impl_Factory implements Factory<SelectedStoreValidator.Impl> {
  private final Provider<TaltelinBanner> bannerProvider;

  public SelectedStoreValidator_Impl_Factory(Provider<TaltelinBanner> bannerProvider) {
    this.bannerProvider = bannerProvider;
  }

  /**
   * Each call reads the provider again and builds a new Impl. Nothing is cached here.
   */
  @Override
  public SelectedStoreValidator.Impl get() {
    return newInstance(bannerProvider.get());
  }

  public static SelectedStoreValidator_Impl_Factory create(
      Provider<TaltelinBanner> bannerProvider) {
    return new SelectedStoreValidator_Impl_Factory(bannerProvider);
  }

  public static SelectedStoreValidator.Impl newInstance(TaltelinBanner banner) {
    return new SelectedStoreValidator.Impl(banner);
  }
}
