/*
 * Dagger MembersInjector for OrderAheadCreateOrderActivity. injectMembers takes one value from
 * each of three providers. It sets the inherited Android injector through
 * BaseActivity_MembersInjector, then the navigator manager and OrderAhead component through the
 * two static setters here. Injection writes fields on an already-constructed instance, so they
 * stay unset until injectMembers has run.
 */
package com.taltelin.mobile.orderAhead;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadCreateOrderActivity_MembersInjector implements MembersInjector<OrderAheadCreateOrderActivity> {
  /**
   * Its value lands in a field declared on the base activity, not on OrderAheadCreateOrderActivity
   * itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  private final Provider<OrderAheadComponent> orderAheadComponentProvider;

  public OrderAheadCreateOrderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadComponent> orderAheadComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
    this.orderAheadComponentProvider = orderAheadComponentProvider;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<OrderAheadCreateOrderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadComponent> orderAheadComponentProvider) {
    return new OrderAheadCreateOrderActivity_MembersInjector(androidInjectorProvider, navigatorManagerProvider, orderAheadComponentProvider);
  }

  @Override
  public void injectMembers(OrderAheadCreateOrderActivity instance) {
    // The base-class member is set first, the same superclass-then-subclass order used for
    // OrderAheadActivity.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
    injectOrderAheadComponent(instance, orderAheadComponentProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity.navigatorManager")
  public static void injectNavigatorManager(OrderAheadCreateOrderActivity instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }

  /**
   * The string names the field written below. Both depend on that field keeping this name and
   * staying visible to this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity.orderAheadComponent")
  public static void injectOrderAheadComponent(OrderAheadCreateOrderActivity instance,
      OrderAheadComponent orderAheadComponent) {
    instance.orderAheadComponent = orderAheadComponent;
  }
}
