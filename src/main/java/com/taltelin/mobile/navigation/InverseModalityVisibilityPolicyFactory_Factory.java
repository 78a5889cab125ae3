/*
 * Supplies InverseModalityVisibilityPolicyFactory objects built from LAFSelectors. The constructor
 * or create() stores the selectors provider, which is asked for a value only inside get(). get()
 * passes that value to newInstance to construct a new factory.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverseModalityVisibilityPolicyFactory_Factory implements Factory<InverseModalityVisibilityPolicyFactory> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public InverseModalityVisibilityPolicyFactory_Factory(
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public InverseModalityVisibilityPolicyFactory get() {
    // Nothing is reused between calls; each call returns a new factory.
    return newInstance(lafSelectorsProvider.get());
  }

  public static InverseModalityVisibilityPolicyFactory_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new InverseModalityVisibilityPolicyFactory_Factory(lafSelectorsProvider);
  }

  public static InverseModalityVisibilityPolicyFactory newInstance(LAFSelectors lafSelectors) {
    return new InverseModalityVisibilityPolicyFactory(lafSelectors);
  }
}
