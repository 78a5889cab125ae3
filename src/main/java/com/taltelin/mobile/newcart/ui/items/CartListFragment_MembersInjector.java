/*
 * Fills six injectable fields of a CartListFragment: the inherited androidInjector plus
 * viewModelFactory, the alert and coupon analytics helpers, the LAFSelectors and the
 * ConfigurationComponent. The constructor and create only store one Provider per field.
 * injectMembers then asks each Provider for a value and writes it through a matching static
 * setter, in the order the fields are declared here. Each setter is a bare assignment and can also
 * be called on its own to set a single field. Calling injectMembers again replaces every field
 * with whatever the Providers return at that time.
 */
package com.taltelin.mobile.newcart.ui.items;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartListFragment_MembersInjector implements MembersInjector<CartListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider;

  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Each parameter is a Provider of a different type, so an argument list in the wrong order fails
   * to compile rather than putting an object into the wrong field.
   */
  public CartListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.displayAlertAnalyticsWrapperProvider = displayAlertAnalyticsWrapperProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  public static MembersInjector<CartListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new CartListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, displayAlertAnalyticsWrapperProvider, productCouponAnalyticActionManagerProvider, lafSelectorsProvider, configurationComponentProvider);
  }

  @Override
  public void injectMembers(CartListFragment instance) {
    // The inherited field goes through AbstractFragment_MembersInjector first, and the fragment's
    // own fields follow. No setter reads another field, so the order affects nothing beyond when
    // each Provider's get runs.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDisplayAlertAnalyticsWrapper(instance, displayAlertAnalyticsWrapperProvider.get());
    injectProductCouponAnalyticActionManager(instance, productCouponAnalyticActionManagerProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.items.CartListFragment.viewModelFactory")
  public static void injectViewModelFactory(CartListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Each setter below writes straight into the fragment's field, so these fields must be visible
    // to this package, and a null value is stored unchecked.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.items.CartListFragment.displayAlertAnalyticsWrapper")
  public static void injectDisplayAlertAnalyticsWrapper(CartListFragment instance,
      DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper) {
    instance.displayAlertAnalyticsWrapper = displayAlertAnalyticsWrapper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.items.CartListFragment.productCouponAnalyticActionManager")
  public static void injectProductCouponAnalyticActionManager(CartListFragment instance,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager) {
    // Like the other setters, this one may be called alone, for example after injectMembers, to
    // swap one dependency without touching the rest.
    instance.productCouponAnalyticActionManager = productCouponAnalyticActionManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.items.CartListFragment.lafSelectors")
  public static void injectLafSelectors(CartListFragment instance, LAFSelectors lafSelectors) {
    // LAFSelectors is also a constructor argument of CartListViewModel. The fragment gets its own
    // reference from the Provider given to this injector, and that Provider decides whether both
    // hold the same object.
    instance.lafSelectors = lafSelectors;
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.items.CartListFragment.configurationComponent")
  public static void injectConfigurationComponent(CartListFragment instance,
      ConfigurationComponent configurationComponent) {
    // ConfigurationComponent is likewise passed to CartListViewModel through its factory. Here it
    // comes from configurationComponentProvider, fetched anew on every injectMembers call.
    instance.configurationComponent = configurationComponent;
  }
}
