/*
 * Sets the four injected fields of an OrderAheadCheckoutFragment. injectMembers takes one value
 * from each provider and routes it to a static setter. It starts with the androidInjector field
 * that BaseFragment_MembersInjector sets on the base fragment, then sets viewModelFactory,
 * navigatorManager and taltelinBanner. The providers are held from construction and queried only
 * during injection.
 */
package com.taltelin.mobile.orderAhead.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of an OrderAheadCheckoutFragment. It adds a TaltelinBanner to the three
 * dependencies the cart fragment receives.
 */
public final class OrderAheadCheckoutFragment_MembersInjector implements MembersInjector<OrderAheadCheckoutFragment> {
  /**
   * The four providers are final and stored exactly as passed in, with no null checks.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public OrderAheadCheckoutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface; it
   * behaves the same as the constructor.
   */
  public static MembersInjector<OrderAheadCheckoutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new OrderAheadCheckoutFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider, taltelinBannerProvider);
  }

  @Override
  public void injectMembers(OrderAheadCheckoutFragment instance) {
    // Each injectMembers call queries every provider again, so injecting the same fragment twice
    // overwrites all four fields with newly fetched values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
    // The banner is set last, so a provider that throws here leaves the earlier three fields
    // already assigned.
    injectTaltelinBanner(instance, taltelinBannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadCheckoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct write to a field of a class in the same package, so the field must not be private.
    // It is replaced even when already set.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment.navigatorManager")
  public static void injectNavigatorManager(OrderAheadCheckoutFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }

  /**
   * The string must name the taltelinBanner field exactly; a mismatch breaks field matching for this
   * setter.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment.taltelinBanner")
  public static void injectTaltelinBanner(OrderAheadCheckoutFragment instance,
      TaltelinBanner taltelinBanner) {
    // A direct field write, so taltelinBanner cannot be private in OrderAheadCheckoutFragment.
    instance.taltelinBanner = taltelinBanner;
  }
}
