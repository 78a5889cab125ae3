/*
 * Sets BaseDialogFragment's injected androidInjector field from a provider. injectMembers takes
 * one value from the provider on each call and passes it to the static injectAndroidInjector,
 * which assigns the field directly. The fragment then hands that injector on to its child
 * fragments.
 */
package com.taltelin.mobile.ui.dialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // The provider is asked for a value on every call, so whether fragments share one injector
    // depends on how the provider is bound.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.dialog.BaseDialogFragment.androidInjector")
  public static void injectAndroidInjector(BaseDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
