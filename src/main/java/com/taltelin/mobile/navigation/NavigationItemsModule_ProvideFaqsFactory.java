/*
 * Supplies the NavItem with id FAQS, whose tap starts FaqFragmentActivity through a new-task
 * launcher. get() resolves the launcher factory from its provider and hands it to the static
 * provideFaqs, which calls the module's provideFaqs.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the FAQ destination, from module.provideFaqs with its launcher factory.
 */
public final class NavigationItemsModule_ProvideFaqsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideFaqsFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideFaqs(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideFaqsFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    // Works like the constructor, and the provider is not read until get().
    return new NavigationItemsModule_ProvideFaqsFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideFaqs(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideFaqs(launcherFactory));
  }
}
