/*
 * Dagger MembersInjector that fills the injectable fields of an existing OrderAheadActivity.
 * injectMembers asks each of six providers for one value and assigns them in turn. The Android
 * injector goes through BaseActivity_MembersInjector. The view-model factory, navigator manager,
 * component, visibility-policy factory and banner go through the static setters here. Each setter
 * writes its field directly, so those fields must stay visible to this package. Injection happens
 * after construction, so the fields are unset while the activity's constructor runs.
 */
package com.taltelin.mobile.orderAhead;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.navigation.BootstrapVisibilityPolicyFactory;
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadActivity_MembersInjector implements MembersInjector<OrderAheadActivity> {
  /**
   * Its value is stored through the base-activity injector rather than by a setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * The providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public OrderAheadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
    this.componentProvider = componentProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Equivalent to the constructor, exposed as a static entry point typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<OrderAheadActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new OrderAheadActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider, componentProvider, visibilityFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(OrderAheadActivity instance) {
    // The base-class member is set first, before any of OrderAheadActivity's own fields.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
    injectComponent(instance, componentProvider.get());
    injectVisibilityFactory(instance, visibilityFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation string names the target field. Renaming OrderAheadActivity.viewModelFactory
   * means this string and the assignment below must change with it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.navigatorManager")
  public static void injectNavigatorManager(OrderAheadActivity instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.component")
  public static void injectComponent(OrderAheadActivity instance, OrderAheadComponent component) {
    instance.component = component;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.visibilityFactory")
  public static void injectVisibilityFactory(OrderAheadActivity instance,
      BootstrapVisibilityPolicyFactory visibilityFactory) {
    instance.visibilityFactory = visibilityFactory;
  }

  /**
   * Like the other static setters, this assigns whatever is passed, including null, without any
   * check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.banner")
  public static void injectBanner(OrderAheadActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
