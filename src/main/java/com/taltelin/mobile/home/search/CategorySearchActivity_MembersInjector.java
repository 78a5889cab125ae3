/*
 * Fills a CategorySearchActivity from six Providers kept since construction. Each injectMembers
 * call takes one value from every provider and writes it in. The android injector and the three
 * navigation activity fields go through those classes' static setters, then the two fields
 * declared on CategorySearchActivity go through the static methods below.
 */
package com.taltelin.mobile.home.search;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategorySearchActivity_MembersInjector implements MembersInjector<CategorySearchActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  /**
   * Shares its type with viewModelFactoryProvider. This one goes to CategorySearchActivity's own
   * viewModelFactory field and the other to the navigation activity's, so the two constructor
   * arguments must not be swapped; the compiler would not notice.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  public CategorySearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface, with the
   * arguments in the same order.
   */
  public static MembersInjector<CategorySearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new CategorySearchActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, userManagerComponentProvider, viewModelFactoryProvider2);
  }

  /**
   * Supertype fields are written before subtype fields. Each get is called once per injection with
   * no null check; if one throws, the earlier fields keep their values and the rest stay unset.
   */
  @Override
  public void injectMembers(CategorySearchActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  /**
   * Assigns the field directly from this separate class, so
   * CategorySearchActivity.userManagerComponent, named in the annotation, cannot be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.CategorySearchActivity.userManagerComponent")
  public static void injectUserManagerComponent(CategorySearchActivity instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  /**
   * Writes only CategorySearchActivity's own factory field, not the one set through the navigation
   * injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.CategorySearchActivity.viewModelFactory")
  public static void injectViewModelFactory(CategorySearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
