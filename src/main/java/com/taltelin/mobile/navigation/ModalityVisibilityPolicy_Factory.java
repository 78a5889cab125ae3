/*
 * Creates ModalityVisibilityPolicy objects. Whenever get() is called, it fetches LAFSelectors from
 * the stored provider and passes them to the policy constructor via newInstance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityVisibilityPolicy_Factory implements Factory<ModalityVisibilityPolicy> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ModalityVisibilityPolicy_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ModalityVisibilityPolicy get() {
    // A provider failure here reaches the caller of get() directly; otherwise a new policy is
    // returned.
    return newInstance(lafSelectorsProvider.get());
  }

  public static ModalityVisibilityPolicy_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ModalityVisibilityPolicy_Factory(lafSelectorsProvider);
  }

  public static ModalityVisibilityPolicy newInstance(LAFSelectors lafSelectors) {
    return new ModalityVisibilityPolicy(lafSelectors);
  }
}
