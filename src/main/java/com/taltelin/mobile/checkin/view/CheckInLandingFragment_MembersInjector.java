/*
 * Fills CheckInLandingFragment's injectable fields: the Android injector declared on its base
 * fragment and a ViewModelProvider.Factory. injectMembers queries both providers each time it
 * runs. The base field is set through the base class's static helper, and the view-model factory
 * is set through this class's helper, which component code may also call directly.
 */
package com.taltelin.mobile.checkin.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckInLandingFragment_MembersInjector implements MembersInjector<CheckInLandingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CheckInLandingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CheckInLandingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CheckInLandingFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CheckInLandingFragment instance) {
    // Base-class members are injected before this class's own field, so the superclass's helper
    // runs first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The field is written directly rather than by reflection, so vmFactory must not be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkin.view.CheckInLandingFragment.vmFactory")
  public static void injectVmFactory(CheckInLandingFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
