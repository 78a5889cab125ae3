/*
 * Dagger uses this class to fill SupportLogFragment's injected fields. injectMembers first sets
 * the inherited Android injector through AbstractFragment_MembersInjector, then the presenter,
 * each taken from its Provider on every call. The static injectPresenter assigns the
 * package-private field directly, which is why both classes share a package.
 */
package com.taltelin.mobile.settings.supportlog;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SupportLogFragment_MembersInjector implements MembersInjector<SupportLogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SupportLogContract.SupportLogPresenter> presenterProvider;

  public SupportLogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SupportLogContract.SupportLogPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportLogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SupportLogContract.SupportLogPresenter> presenterProvider) {
    return new SupportLogFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SupportLogFragment instance) {
    // The inherited field is filled first, in superclass-before-subclass order.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.settings.supportlog.SupportLogFragment.presenter")
  public static void injectPresenter(SupportLogFragment instance, SupportLogContract.SupportLogPresenter presenter) {
    instance.presenter = presenter;
  }
}
