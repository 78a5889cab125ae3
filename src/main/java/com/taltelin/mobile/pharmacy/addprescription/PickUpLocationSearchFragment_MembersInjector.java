/*
 * Fills the injected fields of PickUpLocationSearchFragment from Dagger providers. injectMembers
 * first sets the base fragment's Android injector through AbstractFragment's injector, then the
 * presenter, then the analytics manager. Each provider's get() is called once per injectMembers
 * call. The static inject methods write the fragment's package-visible fields directly, so they
 * can also be used on their own.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PickUpLocationSearchFragment_MembersInjector implements MembersInjector<PickUpLocationSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PickUpLocationSearchContract.Presenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PickUpLocationSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PickUpLocationSearchContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the three providers in the same
   * order.
   */
  public static MembersInjector<PickUpLocationSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PickUpLocationSearchContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PickUpLocationSearchFragment_MembersInjector(
        androidInjectorProvider, presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PickUpLocationSearchFragment instance) {
    // The base class field is set first, then this class's own fields.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchFragment.presenter")
  public static void injectPresenter(PickUpLocationSearchFragment instance,
      PickUpLocationSearchContract.Presenter presenter) {
    // A direct field write, which works because presenter has no access modifier and this class is
    // in the same package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchFragment.analyticsManager")
  public static void injectAnalyticsManager(PickUpLocationSearchFragment instance,
      AnalyticsManager analyticsManager) {
    // Same direct write for the package-visible analyticsManager field.
    instance.analyticsManager = analyticsManager;
  }
}
