/*
 * Sets the lafSelectors field of a SwitchFulfillmentBottomSheetFragment from a held LAFSelectors
 * provider. injectMembers pulls one value from the provider per call and hands it to the static
 * injectLafSelectors, which other injectors can also call directly with a value they already have.
 */
package com.taltelin.mobile.newcart.ui.switchfulfillment;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SwitchFulfillmentBottomSheetFragment_MembersInjector implements MembersInjector<SwitchFulfillmentBottomSheetFragment> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public SwitchFulfillmentBottomSheetFragment_MembersInjector(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<SwitchFulfillmentBottomSheetFragment> create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SwitchFulfillmentBottomSheetFragment_MembersInjector(lafSelectorsProvider);
  }

  @Override
  public void injectMembers(SwitchFulfillmentBottomSheetFragment instance) {
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.switchfulfillment.SwitchFulfillmentBottomSheetFragment.lafSelectors")
  public static void injectLafSelectors(SwitchFulfillmentBottomSheetFragment instance,
      LAFSelectors lafSelectors) {
    // This is a plain field write, so lafSelectors must stay non-private and reachable from this
    // package for the line to compile.
    instance.lafSelectors = lafSelectors;
  }
}
