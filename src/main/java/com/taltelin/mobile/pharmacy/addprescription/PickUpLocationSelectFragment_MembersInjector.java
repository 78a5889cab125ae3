/*
 * Fills the injected fields of a PickUpLocationSelectFragment: injectMembers hands the base
 * fragment's Android injector to AbstractFragment_MembersInjector, then sets analyticsManager,
 * calling get() on each Provider once per injection.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PickUpLocationSelectFragment_MembersInjector implements MembersInjector<PickUpLocationSelectFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PickUpLocationSelectFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<PickUpLocationSelectFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PickUpLocationSelectFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PickUpLocationSelectFragment instance) {
    // The superclass's field is set before this class's own field, following the class hierarchy.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns the field directly from the same package, so analyticsManager must not be private or
   * this line would not compile.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSelectFragment.analyticsManager")
  public static void injectAnalyticsManager(PickUpLocationSelectFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
