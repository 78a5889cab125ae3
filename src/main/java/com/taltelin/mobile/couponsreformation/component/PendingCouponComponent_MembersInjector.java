/*
 * Sets the pendingCouponPersistor field of a PendingCouponComponent. injectMembers takes one
 * persistor from the held provider on each call and hands it to the static setter. Code that
 * already holds a persistor can call that setter directly.
 */
package com.taltelin.mobile.couponsreformation.component;

import com.taltelin.mobile.digitalcoupons.helper.PendingCouponPersistor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PendingCouponComponent_MembersInjector implements MembersInjector<PendingCouponComponent> {
  private final Provider<PendingCouponPersistor> pendingCouponPersistorProvider;

  public PendingCouponComponent_MembersInjector(
      Provider<PendingCouponPersistor> pendingCouponPersistorProvider) {
    this.pendingCouponPersistorProvider = pendingCouponPersistorProvider;
  }

  public static MembersInjector<PendingCouponComponent> create(
      Provider<PendingCouponPersistor> pendingCouponPersistorProvider) {
    return new PendingCouponComponent_MembersInjector(pendingCouponPersistorProvider);
  }

  @Override
  public void injectMembers(PendingCouponComponent instance) {
    // The provider is queried on every injectMembers call, so whether components share one
    // persistor depends on how the provider is scoped, not on this class.
    injectPendingCouponPersistor(instance, pendingCouponPersistorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.couponsreformation.component.PendingCouponComponent.pendingCouponPersistor")
  public static void injectPendingCouponPersistor(PendingCouponComponent instance,
      PendingCouponPersistor pendingCouponPersistor) {
    // Plain field write, so the target field cannot be private and must be reachable from this
    // package.
    instance.pendingCouponPersistor = pendingCouponPersistor;
  }
}
