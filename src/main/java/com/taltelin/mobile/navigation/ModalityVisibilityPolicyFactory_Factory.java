/*
 * Supplies ModalityVisibilityPolicyFactory objects from an LAFSelectors provider. The constructor
 * and create() only store the provider. get() is where the selectors are fetched and a new factory
 * is built through newInstance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityVisibilityPolicyFactory_Factory implements Factory<ModalityVisibilityPolicyFactory> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ModalityVisibilityPolicyFactory_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ModalityVisibilityPolicyFactory get() {
    // Returns a distinct object on every call, since this class caches none.
    return newInstance(lafSelectorsProvider.get());
  }

  public static ModalityVisibilityPolicyFactory_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ModalityVisibilityPolicyFactory_Factory(lafSelectorsProvider);
  }

  public static ModalityVisibilityPolicyFactory newInstance(LAFSelectors lafSelectors) {
    return new ModalityVisibilityPolicyFactory(lafSelectors);
  }
}
