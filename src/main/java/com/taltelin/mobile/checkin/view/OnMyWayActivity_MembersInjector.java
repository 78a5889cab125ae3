/*
 * Fills OnMyWayActivity's injectable fields: the Android injector inherited from its base activity
 * and a ViewModelProvider.Factory. Every injectMembers call asks both providers again. The base
 * field goes through the base class's static helper and the view-model factory through this
 * class's helper, which component code can also call on its own.
 */
package com.taltelin.mobile.checkin.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OnMyWayActivity_MembersInjector implements MembersInjector<OnMyWayActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public OnMyWayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<OnMyWayActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new OnMyWayActivity_MembersInjector(androidInjectorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(OnMyWayActivity instance) {
    // The superclass's field is filled first, before this class's own vmFactory.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so vmFactory must stay visible within this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkin.view.OnMyWayActivity.vmFactory")
  public static void injectVmFactory(OnMyWayActivity instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
