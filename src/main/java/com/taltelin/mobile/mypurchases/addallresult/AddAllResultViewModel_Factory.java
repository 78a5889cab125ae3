/*
 * Builds AddAllResultViewModel instances for Dagger. get reads one LAFSelectors from the stored
 * provider and passes it to newInstance, which always constructs a new view model.
 */
package com.taltelin.mobile.mypurchases.addallresult;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAllResultViewModel_Factory implements Factory<AddAllResultViewModel> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public AddAllResultViewModel_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public AddAllResultViewModel get() {
    return newInstance(lafSelectorsProvider.get());
  }

  public static AddAllResultViewModel_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new AddAllResultViewModel_Factory(lafSelectorsProvider);
  }

  /**
   * Code that already holds a LAFSelectors can use this directly and skip the provider.
   */
  public static AddAllResultViewModel newInstance(LAFSelectors lafSelectors) {
    return new AddAllResultViewModel(lafSelectors);
  }
}
