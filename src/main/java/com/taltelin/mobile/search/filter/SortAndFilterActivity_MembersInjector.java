/*
 * Injects the fields of a SortAndFilterActivity from five providers. injectMembers passes the
 * android injector to the base activity's static injector, and the notifier, navigation menu
 * action and first view-model factory to the navigation activity's injectors. The last factory
 * goes to this class's injectViewModelFactory. Only providers are stored, so every injectMembers
 * call asks each of them again for a value.
 */
package com.taltelin.mobile.search.filter;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SortAndFilterActivity_MembersInjector
    implements MembersInjector<SortAndFilterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This has the same type as viewModelFactoryProvider but is a separate source. It fills the
   * viewModelFactory field declared on SortAndFilterActivity, while the other fills the one set
   * through the navigation activity's injector.
   */
  private final Provider<ViewModelProvider.Factory> ownViewModelFactoryProvider;

  public SortAndFilterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> ownViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ownViewModelFactoryProvider = ownViewModelFactoryProvider;
  }

  /**
   * Returns the MembersInjector interface; the providers are stored unchecked and are first called
   * by injectMembers.
   */
  public static MembersInjector<SortAndFilterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> ownViewModelFactoryProvider) {
    return new SortAndFilterActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, ownViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SortAndFilterActivity instance) {
    // The order runs from the base activity down to this class, and each provider is called
    // exactly once per injection.
    com.taltelin.mobile.ui.BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Written last, after the navigation activity's factory field, from its own provider.
    injectViewModelFactory(instance, ownViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.search.filter.SortAndFilterActivity.viewModelFactory")
  public static void injectViewModelFactory(SortAndFilterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This plain assignment needs the field to be visible from this package, and calling it twice
    // keeps the later value.
    instance.viewModelFactory = viewModelFactory;
  }
}
