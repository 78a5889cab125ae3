/*
 * Creates InverseModalityVisibilityPolicy instances from a single LAFSelectors provider. The
 * provider lookup waits until get(), and a new policy is constructed on each call through
 * newInstance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverseModalityVisibilityPolicy_Factory implements Factory<InverseModalityVisibilityPolicy> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public InverseModalityVisibilityPolicy_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public InverseModalityVisibilityPolicy get() {
    // If the provider throws, no policy is built and the exception propagates to the caller.
    return newInstance(lafSelectorsProvider.get());
  }

  public static InverseModalityVisibilityPolicy_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new InverseModalityVisibilityPolicy_Factory(lafSelectorsProvider);
  }

  public static InverseModalityVisibilityPolicy newInstance(LAFSelectors lafSelectors) {
    return new InverseModalityVisibilityPolicy(lafSelectors);
  }
}
