/*
 * Dagger members injector for ProductCouponsListFragment. It assigns the android injector through
 * the AbstractFragment injector and then the ViewModel factory, pulling a value from each provider
 * on every injectMembers call. The static injectViewModelFactory can also be called on its own to
 * set just that field on an existing fragment.
 */
package com.taltelin.mobile.coupon.product.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductCouponsListFragment_MembersInjector implements MembersInjector<ProductCouponsListFragment> {
  /**
   * Holds providers rather than values, so the actual objects are fetched only when a fragment is
   * injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProductCouponsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProductCouponsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProductCouponsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductCouponsListFragment instance) {
    // The inherited field is filled first, then the field declared by the fragment itself.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.product.view.ProductCouponsListFragment.viewModelFactory")
  public static void injectViewModelFactory(ProductCouponsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so the target field must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
