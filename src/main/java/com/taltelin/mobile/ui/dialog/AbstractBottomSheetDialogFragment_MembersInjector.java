/*
 * Sets AbstractBottomSheetDialogFragment's injected androidInjector field for Dagger.
 * injectMembers takes an instance from the provider on each call and writes it straight into the
 * field.
 */
package com.taltelin.mobile.ui.dialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbstractBottomSheetDialogFragment_MembersInjector implements MembersInjector<AbstractBottomSheetDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AbstractBottomSheetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AbstractBottomSheetDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AbstractBottomSheetDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractBottomSheetDialogFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.dialog.AbstractBottomSheetDialogFragment.androidInjector")
  public static void injectAndroidInjector(AbstractBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The sheet injects in onAttach before super.onAttach, so this field is set before child
    // fragments attach and ask for the injector; reading it earlier throws.
    instance.androidInjector = androidInjector;
  }
}
