/*
 * Fills the injectable fields of a MyPurchasesListFragment that already exists, because the
 * fragment is created elsewhere rather than through a constructor here. injectMembers takes one
 * value from each of three providers and writes them in a fixed order: first the Android injector
 * through BaseFragment_MembersInjector, then the analytics field, then the view-model factory
 * field. The static inject methods assign the fields directly, so those fields must stay reachable
 * from this package and must not be final.
 */
package com.taltelin.mobile.mypurchases.list.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyPurchasesListFragment_MembersInjector implements MembersInjector<MyPurchasesListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyPurchasesListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyPurchasesListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyPurchasesListFragment_MembersInjector(androidInjectorProvider, analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyPurchasesListFragment instance) {
    // Sets the inherited field first, through the base class's own injector, so the base part of
    // the fragment is filled before the fields declared on MyPurchasesListFragment itself.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the field this method writes, by class and field name, and must be
   * kept in step with the field if it is renamed or moved.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.list.view.MyPurchasesListFragment.analytics")
  public static void injectAnalytics(MyPurchasesListFragment instance,
      MyPurchasesAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the given factory as is, with no null check, and replaces any earlier value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.list.view.MyPurchasesListFragment.viewModelFactory")
  public static void injectViewModelFactory(MyPurchasesListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
