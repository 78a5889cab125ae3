/*
 * Dagger members injector for ProductDetailCouponsListFragment. injectMembers performs two steps
 * in order: the shared AbstractFragment injector sets the android injector, then this class sets
 * viewModelFactory. Values come from the providers at injection time, one get() per provider per
 * call. create builds an injector from the same two providers the constructor takes.
 */
package com.taltelin.mobile.coupon.product.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailCouponsListFragment_MembersInjector implements MembersInjector<ProductDetailCouponsListFragment> {
  /**
   * Each injectMembers call takes a new get() from this provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProductDetailCouponsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProductDetailCouponsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProductDetailCouponsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailCouponsListFragment instance) {
    // This delegates to the base-class injector, so the AbstractFragment fields are handled in one
    // place.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.product.view.ProductDetailCouponsListFragment.viewModelFactory")
  public static void injectViewModelFactory(ProductDetailCouponsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field assignment, which requires the field to be visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
