/*
 * Builds a FeatureSetComponent for Dagger from a MobileServiceSelectorAdapter provider; the
 * provider is stored at construction and read on each get(), which constructs a new component
 * every time.
 */
package com.taltelin.mobile;

import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureSetComponent_Factory implements Factory<FeatureSetComponent> {
  private final Provider<MobileServiceSelectorAdapter> adapterProvider;

  public FeatureSetComponent_Factory(Provider<MobileServiceSelectorAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FeatureSetComponent get() {
    return newInstance(adapterProvider.get());
  }

  public static FeatureSetComponent_Factory create(
      Provider<MobileServiceSelectorAdapter> adapterProvider) {
    return new FeatureSetComponent_Factory(adapterProvider);
  }

  /**
   * Skips the provider and takes an adapter that is already resolved, passing it unchanged to the
   * FeatureSetComponent constructor.
   */
  public static FeatureSetComponent newInstance(MobileServiceSelectorAdapter adapter) {
    return new FeatureSetComponent(adapter);
  }
}
