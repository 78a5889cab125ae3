/*
 * Fills the androidInjector field of an AbstractFragment, which the fragment returns from
 * androidInjector() so that bottom sheets nested under it can find an injector. create wraps a
 * provider, and injectMembers takes one injector from it per call and hands it to
 * injectAndroidInjector, which writes the field.
 */
package com.taltelin.mobile.fragments.common;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbstractFragment_MembersInjector implements MembersInjector<AbstractFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AbstractFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AbstractFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AbstractFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractFragment instance) {
    // A fresh get for every fragment injected.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractFragment.androidInjector")
  public static void injectAndroidInjector(AbstractFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
