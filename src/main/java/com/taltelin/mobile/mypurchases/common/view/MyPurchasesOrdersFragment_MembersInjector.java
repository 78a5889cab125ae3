/*
 * Fills the injectable fields of a MyPurchasesOrdersFragment that already exists, instead of
 * constructing it. injectMembers first hands the base fragment its DispatchingAndroidInjector
 * through BaseFragment_MembersInjector, then sets the analytics field.
 */
package com.taltelin.mobile.mypurchases.common.view;

import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPurchasesOrdersFragment_MembersInjector implements MembersInjector<MyPurchasesOrdersFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  public MyPurchasesOrdersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Returned as the MembersInjector interface; the providers are stored and read only when
  // injectMembers runs.
  public static MembersInjector<MyPurchasesOrdersFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider) {
    return new MyPurchasesOrdersFragment_MembersInjector(androidInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MyPurchasesOrdersFragment instance) {
    // Base-class injection runs first, through BaseFragment_MembersInjector, and only then is the
    // fragment's own analytics field set.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation names the fully qualified field that this static method writes.
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.common.view.MyPurchasesOrdersFragment.analytics")
  public static void injectAnalytics(MyPurchasesOrdersFragment instance,
      MyPurchasesAnalytics analytics) {
    // Plain field assignment: analytics must not be private, and any earlier value is overwritten.
    instance.analytics = analytics;
  }
}
