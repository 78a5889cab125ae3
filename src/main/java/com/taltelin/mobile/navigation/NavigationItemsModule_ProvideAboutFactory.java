/*
 * Supplies the NavItem with id ABOUT, whose tap starts AboutFragmentActivity through a new-task
 * launcher. The constructor only stores the module and the provider. Each get() fetches the
 * launcher factory and passes it to the static provideAbout, which calls the module and checks the
 * result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the About destination, from module.provideAbout with its launcher factory.
 */
public final class NavigationItemsModule_ProvideAboutFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideAboutFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // The provider is read here rather than in the constructor, so the launcher factory is
    // resolved only when a NavItem is requested.
    return provideAbout(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideAboutFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideAboutFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideAbout(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideAbout(launcherFactory));
  }
}
