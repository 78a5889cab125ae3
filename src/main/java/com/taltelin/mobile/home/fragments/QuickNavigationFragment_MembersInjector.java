/*
 * Fills a QuickNavigationFragment's injected fields: the inherited android injector, set through
 * AbstractFragment_MembersInjector, and a Telemeter. Both providers are captured at construction,
 * and each injectMembers call takes one value from each, in that order.
 */
package com.taltelin.mobile.home.fragments;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickNavigationFragment_MembersInjector implements MembersInjector<QuickNavigationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Telemeter> telemeterProvider;

  public QuickNavigationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Telemeter> telemeterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.telemeterProvider = telemeterProvider;
  }

  public static MembersInjector<QuickNavigationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Telemeter> telemeterProvider) {
    return new QuickNavigationFragment_MembersInjector(androidInjectorProvider, telemeterProvider);
  }

  @Override
  public void injectMembers(QuickNavigationFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Comes after the inherited field, so superclass members are injected before this subclass's
    // own telemeter.
    injectTelemeter(instance, telemeterProvider.get());
  }

  // Assigns the field directly, so QuickNavigationFragment.telemeter must be reachable from this
  // package; a null from the provider is stored unchanged.
  @InjectedFieldSignature("com.taltelin.mobile.home.fragments.QuickNavigationFragment.telemeter")
  public static void injectTelemeter(QuickNavigationFragment instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }
}
