/*
 * Fills the androidInjector field of an AbstractFragmentActivity. create wraps a provider of
 * injectors, and each injectMembers call takes one injector from that provider and passes it to
 * the static injectAndroidInjector, which writes the field. That static method can also be called
 * with an injector already in hand.
 */
package com.taltelin.mobile.fragments.common;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbstractFragmentActivity_MembersInjector implements MembersInjector<AbstractFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AbstractFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AbstractFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AbstractFragmentActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractFragmentActivity instance) {
    // The provider is asked again for every instance injected.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * The annotation names the field this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.fragments.common.AbstractFragmentActivity.androidInjector")
  public static void injectAndroidInjector(AbstractFragmentActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
