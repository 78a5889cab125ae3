/*
 * Fills the injectable fields of an OrderAheadProductDetailActivity from three providers.
 * injectMembers sets the android injector through the base activity's injector, then the view
 * model factory, then the navigator manager. Each provider is read once per call. The static
 * inject methods each set a single field, so another injector can call them directly, as this one
 * calls the base activity's.
 */
package com.taltelin.mobile.orderAhead.productDetail;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadProductDetailActivity_MembersInjector implements MembersInjector<OrderAheadProductDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  /**
   * The constructor only stores the providers. Nothing is read from them until injectMembers runs.
   */
  public OrderAheadProductDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<OrderAheadProductDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    return new OrderAheadProductDetailActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(OrderAheadProductDetailActivity instance) {
    // The base class field comes first, then the subclass fields. If a provider throws, the fields
    // after it are left unset.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadProductDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The annotation string names the field assigned below and must match it if the field is
   * renamed. The navigator manager is stored as given, without a null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity.navigatorManager")
  public static void injectNavigatorManager(OrderAheadProductDetailActivity instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }
}
