/*
 * Creates ShowIfStorelessVisibilityPolicy objects, each built around the LAFSelectors value taken
 * from the stored provider when get() runs.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowIfStorelessVisibilityPolicy_Factory
    implements Factory<ShowIfStorelessVisibilityPolicy> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ShowIfStorelessVisibilityPolicy_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ShowIfStorelessVisibilityPolicy get() {
    // The provider is consulted on every call, so each policy receives whatever LAFSelectors the
    // provider returns at that time, and no policy instance is reused.
    return newInstance(lafSelectorsProvider.get());
  }

  public static ShowIfStorelessVisibilityPolicy_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ShowIfStorelessVisibilityPolicy_Factory(lafSelectorsProvider);
  }

  public static ShowIfStorelessVisibilityPolicy newInstance(LAFSelectors lafSelectors) {
    return new ShowIfStorelessVisibilityPolicy(lafSelectors);
  }
}
