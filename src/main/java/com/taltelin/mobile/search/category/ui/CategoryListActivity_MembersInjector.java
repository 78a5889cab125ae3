/*
 * Fills the injected fields of a CategoryListActivity from five providers. injectMembers hands the
 * first four values to the static injectors of the base and navigation activity classes, then
 * writes the activity's own viewModelFactory field through injectViewModelFactory. The injector
 * holds only providers, so each injectMembers call fetches fresh values from every one of them.
 * The activity must already exist before its fields are set.
 */
package com.taltelin.mobile.search.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoryListActivity_MembersInjector
    implements MembersInjector<CategoryListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This is separate from viewModelFactoryProvider even though it has the same type. It feeds the
   * field declared on CategoryListActivity, while the other feeds the field set through the
   * navigation activity's injector, so the two may supply different factories.
   */
  private final Provider<ViewModelProvider.Factory> ownViewModelFactoryProvider;

  public CategoryListActivity_MembersInjector(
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
   * Only wraps the constructor; the providers are stored as given and are not called until
   * injectMembers runs.
   */
  public static MembersInjector<CategoryListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> ownViewModelFactoryProvider) {
    return new CategoryListActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, ownViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryListActivity instance) {
    // Fields are set for the base activity first, then for the navigation class, then for this
    // class, and each provider's get() is called once in this order.
    com.taltelin.mobile.ui.BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelFactory(instance, ownViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.search.category.ui.CategoryListActivity.viewModelFactory")
  public static void injectViewModelFactory(CategoryListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must be visible from this package, and a later
    // call simply overwrites the value.
    instance.viewModelFactory = viewModelFactory;
  }
}
