/*
 * Fills the injectable fields of a BaseSearchActivity from nine Providers that are handed in once,
 * through the constructor or the create factory, and kept for the injector's life. Each
 * injectMembers call asks every provider for a value and writes it into the activity. It first
 * sets the fields owned by the base and navigation activity classes through their injectors'
 * static setters, then the five fields declared on BaseSearchActivity itself through the static
 * inject methods below. Those static setters are public, so other code can set a single field
 * without building the whole injector.
 */
package com.taltelin.mobile.home.search;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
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

public final class BaseSearchActivity_MembersInjector implements MembersInjector<BaseSearchActivity> {
  /**
   * Providers are stored, not resolved; nothing is fetched from them until injectMembers runs, so
   * constructing the injector resolves no dependency.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  /**
   * Has the same type as viewModelFactoryProvider, but this one feeds the field declared on
   * BaseSearchActivity, while the first feeds the navigation activity's field. Because the types
   * match, swapping the two arguments in the constructor or in create still compiles and silently
   * crosses the factories.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  public BaseSearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface; its
   * argument order must match the constructor's exactly.
   */
  public static MembersInjector<BaseSearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new BaseSearchActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, configurationComponentProvider, inStoreComponentUtilsProvider, userManagerComponentProvider, preferencesManagerProvider, viewModelFactoryProvider2);
  }

  /**
   * Order runs from the most basic class outward: the android injector first, then the three
   * navigation fields, then this class's own fields. Each provider's get is called once per
   * injection, and no value is checked for null. If a get throws, the fields before it stay
   * written and those after it stay unset.
   */
  @Override
  public void injectMembers(BaseSearchActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Writes BaseSearchActivity's own viewModelFactory, which the annotation names as declared on
    // that class, so it is a separate field from the factory set through the navigation injector.
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  /**
   * The annotation records the full name of the target field. The direct assignment below needs
   * that field to be non-private, since the setter lives in a separate class in the same package;
   * making the field private would break these setters.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.BaseSearchActivity.configurationComponent")
  public static void injectConfigurationComponent(BaseSearchActivity instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.search.BaseSearchActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(BaseSearchActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.search.BaseSearchActivity.userManagerComponent")
  public static void injectUserManagerComponent(BaseSearchActivity instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.search.BaseSearchActivity.preferencesManager")
  public static void injectPreferencesManager(BaseSearchActivity instance,
      TaltelinPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.search.BaseSearchActivity.viewModelFactory")
  public static void injectViewModelFactory(BaseSearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
