/*
 * Supplies the fragment's injected fields: the Android injector declared on AbstractFragment and
 * this fragment's analytics manager, each taken from a Provider passed in at construction. create
 * and the constructor only store the providers; values are fetched when injectMembers runs.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PickUpLocationDetailsFragment_MembersInjector implements MembersInjector<PickUpLocationDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PickUpLocationDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PickUpLocationDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PickUpLocationDetailsFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider);
  }

  /**
   * Fills the base class field first, then this class's field, asking each provider for a value at
   * that moment.
   */
  @Override
  public void injectMembers(PickUpLocationDetailsFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The annotation names the field written here; a direct assignment works because the field is
   * package-private and this class is in the same package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.addprescription.PickUpLocationDetailsFragment.analyticsManager")
  public static void injectAnalyticsManager(PickUpLocationDetailsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
