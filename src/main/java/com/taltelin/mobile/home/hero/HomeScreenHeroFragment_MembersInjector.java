/*
 * Fills a HomeScreenHeroFragment's five injected dependencies from five providers captured at
 * construction. injectMembers sets the inherited android injector first, through
 * AbstractFragment_MembersInjector. It then writes the fragment's own fields in a fixed order:
 * configurationComponent, heroHandler, fakeHandler, viewModelFactory. Each of the four static
 * inject methods writes one field and can be called alone to set just that field.
 */
package com.taltelin.mobile.home.hero;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.promotion.HeroHandler;
import com.taltelin.mobile.service.FakeHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeScreenHeroFragment_MembersInjector implements MembersInjector<HomeScreenHeroFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<HeroHandler> heroHandlerProvider;

  private final Provider<FakeHandler> fakeHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeScreenHeroFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<HeroHandler> heroHandlerProvider, Provider<FakeHandler> fakeHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.heroHandlerProvider = heroHandlerProvider;
    this.fakeHandlerProvider = fakeHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeScreenHeroFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<HeroHandler> heroHandlerProvider, Provider<FakeHandler> fakeHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only captures the providers; none of the five dependencies is resolved until injectMembers
    // runs.
    return new HomeScreenHeroFragment_MembersInjector(androidInjectorProvider, configurationComponentProvider, heroHandlerProvider, fakeHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeScreenHeroFragment instance) {
    // Each provider's get is called once per injectMembers call, so a fragment injected twice
    // receives whatever the providers return the second time, possibly new instances.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Subclass fields follow in a fixed order; if any provider's get throws, the fields before it
    // stay set and those after it stay unset.
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectHeroHandler(instance, heroHandlerProvider.get());
    injectFakeHandler(instance, fakeHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Like the other three setters, this writes the field directly with no null check, so the field
  // must be visible from this package.
  @InjectedFieldSignature("com.taltelin.mobile.home.hero.HomeScreenHeroFragment.configurationComponent")
  public static void injectConfigurationComponent(HomeScreenHeroFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.hero.HomeScreenHeroFragment.heroHandler")
  public static void injectHeroHandler(HomeScreenHeroFragment instance, HeroHandler heroHandler) {
    instance.heroHandler = heroHandler;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.hero.HomeScreenHeroFragment.fakeHandler")
  public static void injectFakeHandler(HomeScreenHeroFragment instance, FakeHandler fakeHandler) {
    instance.fakeHandler = fakeHandler;
  }

  // Written last, so viewModelFactory is set only after all the other fields have been filled.
  @InjectedFieldSignature("com.taltelin.mobile.home.hero.HomeScreenHeroFragment.viewModelFactory")
  public static void injectViewModelFactory(HomeScreenHeroFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
