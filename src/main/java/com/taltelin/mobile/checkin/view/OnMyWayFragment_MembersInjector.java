/*
 * Fills OnMyWayFragment's injectable fields: the Android injector declared on its base fragment
 * and a ViewModelProvider.Factory. Both providers are queried on each injectMembers call. The
 * inherited field is set through the base class's static helper and vmFactory through this class's
 * own helper, which component code can also call with a factory it already holds.
 */
package com.taltelin.mobile.checkin.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OnMyWayFragment_MembersInjector implements MembersInjector<OnMyWayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public OnMyWayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<OnMyWayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new OnMyWayFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(OnMyWayFragment instance) {
    // The inherited injector is set before the subclass field, so base members are ready first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Direct field assignment means vmFactory must not be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkin.view.OnMyWayFragment.vmFactory")
  public static void injectVmFactory(OnMyWayFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
