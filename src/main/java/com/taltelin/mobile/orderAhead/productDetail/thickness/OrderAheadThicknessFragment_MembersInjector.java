/*
 * Sets the injectable fields of an OrderAheadThicknessFragment from two providers. injectMembers
 * reads the Android-injector provider and passes its value to the shared base-fragment injector,
 * then reads the ViewModel-factory provider and stores that value through injectViewModelFactory.
 */
package com.taltelin.mobile.orderAhead.productDetail.thickness;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Each field holds a provider rather than a value, so the dependencies are resolved only when
 * injectMembers runs.
 */
public final class OrderAheadThicknessFragment_MembersInjector implements MembersInjector<OrderAheadThicknessFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderAheadThicknessFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderAheadThicknessFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new com.taltelin.mobile.orderAhead.productDetail.thickness.OrderAheadThicknessFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderAheadThicknessFragment instance) {
    // The base-fragment field is set before this fragment's own field; repeating injectMembers on
    // one instance simply overwrites both with freshly provided values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productDetail.thickness.OrderAheadThicknessFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadThicknessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write without any check, so a null from the provider is stored as is; the
    // fragment field has to remain visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
