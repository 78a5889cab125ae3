/*
 * Fills the four injected fields of BaseNavigationActivity, each from its own provider.
 * injectMembers first sets the androidInjector that BaseActivity declares, through that class's
 * injector. It then sets the bootstrap notifier, the navigation menu action and the view-model
 * factory, each through a static setter that assigns the field. The activity's onCreate and
 * onResume read the notifier and the menu action, so both must be set before those run.
 */
package com.taltelin.mobile.ui.navigation;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseNavigationActivity_MembersInjector implements MembersInjector<BaseNavigationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseNavigationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds the same injector as the constructor, with the providers in the same order: android
   * injector, notifier, menu action, factory.
   */
  public static MembersInjector<BaseNavigationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseNavigationActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseNavigationActivity instance) {
    // The androidInjector field belongs to BaseActivity, so its setter comes from
    // BaseActivity_MembersInjector and not from this class.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.BaseNavigationActivity.bootstrapNotifier")
  public static void injectBootstrapNotifier(BaseNavigationActivity instance,
      BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.BaseNavigationActivity.navigationMenuAction")
  public static void injectNavigationMenuAction(BaseNavigationActivity instance,
      NavigationMenuAction navigationMenuAction) {
    instance.navigationMenuAction = navigationMenuAction;
  }

  /**
   * The viewModelFactory field is package-private, and this setter can write it only because it
   * lives in the same package. Java resolves the field by the declared type, so the setter writes
   * the base class's field. A subclass in another package that declares its own field of that name
   * is left untouched.
   */
  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.BaseNavigationActivity.viewModelFactory")
  public static void injectViewModelFactory(BaseNavigationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
