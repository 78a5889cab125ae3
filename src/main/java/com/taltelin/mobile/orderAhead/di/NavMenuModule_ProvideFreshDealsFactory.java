/*
 * Adapts NavMenuModule.provideFreshDeals to Dagger's Factory contract for NavMenuItem. It differs
 * from the argument-free menu-item factories by also holding a provider of
 * BootstrapVisibilityPolicyFactory. get resolves that provider and passes the result, together
 * with the module, to the static provideFreshDeals. That method calls the module and rejects a
 * null result through Preconditions.checkNotNullFromProvides.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.navigation.BootstrapVisibilityPolicyFactory;
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavMenuModule_ProvideFreshDealsFactory implements Factory<NavMenuItem> {
  private final NavMenuModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  public NavMenuModule_ProvideFreshDealsFactory(NavMenuModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
  }

  @Override
  public NavMenuItem get() {
    // The visibility factory is fetched only when get runs, and the module method is called again
    // on every get with whatever the provider yields at that moment.
    return provideFreshDeals(module, visibilityFactoryProvider.get());
  }

  public static NavMenuModule_ProvideFreshDealsFactory create(NavMenuModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    return new NavMenuModule_ProvideFreshDealsFactory(module, visibilityFactoryProvider);
  }

  public static NavMenuItem provideFreshDeals(NavMenuModule instance,
      BootstrapVisibilityPolicyFactory visibilityFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideFreshDeals(visibilityFactory));
  }
}
