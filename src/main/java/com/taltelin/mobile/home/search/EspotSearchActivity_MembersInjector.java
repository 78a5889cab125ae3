/*
 * Fills an EspotSearchActivity from seven Providers kept since construction. Each injectMembers
 * call takes one value from every provider. The android injector and the three navigation activity
 * fields go through those classes' static setters, and the activity's own user manager, in-store
 * utilities and view model factory fields go through the static methods below.
 */
package com.taltelin.mobile.home.search;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EspotSearchActivity_MembersInjector implements MembersInjector<EspotSearchActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  /**
   * Here this provider comes after userManagerComponentProvider, an order that differs from the
   * base search injector, so arguments must follow this class's constructor rather than another
   * injector's.
   */
  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * Shares its type with viewModelFactoryProvider: this one feeds EspotSearchActivity's own
   * viewModelFactory field, the other the navigation activity's. Swapping the two arguments still
   * compiles and crosses the factories.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  public EspotSearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface; the
   * argument order must match the constructor's.
   */
  public static MembersInjector<EspotSearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new EspotSearchActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, userManagerComponentProvider, inStoreComponentUtilsProvider, viewModelFactoryProvider2);
  }

  /**
   * Fields of the base classes are written before this class's own. Each provider's get is called
   * once per injection and its value is stored without a null check; if a get throws, fields
   * already written keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(EspotSearchActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  /**
   * The annotation names the target field; since this class assigns it directly, that field must
   * stay non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.EspotSearchActivity.userManagerComponent")
  public static void injectUserManagerComponent(EspotSearchActivity instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.search.EspotSearchActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(EspotSearchActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Sets only EspotSearchActivity's own factory field; the navigation activity's factory is set
   * separately through its own injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.EspotSearchActivity.viewModelFactory")
  public static void injectViewModelFactory(EspotSearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
