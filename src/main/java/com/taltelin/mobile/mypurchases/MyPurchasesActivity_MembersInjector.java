/*
 * Populates a MyPurchasesActivity with nine dependencies taken from providers stored at
 * construction. injectMembers walks the class hierarchy from the top: the android injector goes
 * through the BaseActivity injector. The bootstrap notifier, navigation menu action and one view
 * model factory go through the BaseNavigationActivity injector. The remaining five values are
 * written into the activity's own fields. Two providers share the type ViewModelProvider.Factory,
 * so they are told apart only by position.
 */
package com.taltelin.mobile.mypurchases;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.cuckoo.CuckooConfig;
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.returns.ReturnsNavigator;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyPurchasesActivity_MembersInjector implements MembersInjector<MyPurchasesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  /**
   * Feeds BaseNavigationActivity's viewModelFactory field, not the activity's own field of the
   * same name and type.
   */
  private final Provider<ViewModelProvider.Factory> navigationViewModelFactoryProvider;

  private final Provider<CuckooConfig> cuckooConfigProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  private final Provider<ReturnsNavigator> returnsNavigatorProvider;

  /**
   * Feeds MyPurchasesActivity's own viewModelFactory field through injectViewModelFactory below.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Argument order matters: the fourth and last parameters have the same type, so swapping them at
   * a call site still compiles but crosses the two view model factories.
   */
  public MyPurchasesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> navigationViewModelFactoryProvider,
      Provider<CuckooConfig> cuckooConfigProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ReturnsNavigator> returnsNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.navigationViewModelFactoryProvider = navigationViewModelFactoryProvider;
    this.cuckooConfigProvider = cuckooConfigProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.analyticsProvider = analyticsProvider;
    this.returnsNavigatorProvider = returnsNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor, with the same caution about
   * the two ViewModelProvider.Factory arguments.
   */
  public static MembersInjector<MyPurchasesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> navigationViewModelFactoryProvider,
      Provider<CuckooConfig> cuckooConfigProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ReturnsNavigator> returnsNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyPurchasesActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, navigationViewModelFactoryProvider, cuckooConfigProvider, userManagerComponentProvider, analyticsProvider, returnsNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyPurchasesActivity instance) {
    // Superclass fields are injected before subclass fields, so the base classes already hold
    // their dependencies by the time the activity's own fields are set.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    BaseNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    BaseNavigationActivity_MembersInjector.injectViewModelFactory(instance, navigationViewModelFactoryProvider.get());
    // From here on, only fields declared on MyPurchasesActivity are set, and each provider is
    // queried once per injectMembers call.
    injectCuckooConfig(instance, cuckooConfigProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectReturnsNavigator(instance, returnsNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so cuckooConfig, userManagerComponent, analytics, returnsNavigator
   * and viewModelFactory must remain visible within this package, and each helper can also be
   * called alone to set a single field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.cuckooConfig")
  public static void injectCuckooConfig(MyPurchasesActivity instance, CuckooConfig cuckooConfig) {
    instance.cuckooConfig = cuckooConfig;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.userManagerComponent")
  public static void injectUserManagerComponent(MyPurchasesActivity instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.analytics")
  public static void injectAnalytics(MyPurchasesActivity instance, MyPurchasesAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.returnsNavigator")
  public static void injectReturnsNavigator(MyPurchasesActivity instance,
      ReturnsNavigator returnsNavigator) {
    instance.returnsNavigator = returnsNavigator;
  }

  /**
   * Targets MyPurchasesActivity.viewModelFactory; the base-class field of the same name is set
   * separately by BaseNavigationActivity_MembersInjector in injectMembers, so the two fields are
   * filled from different providers.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.viewModelFactory")
  public static void injectViewModelFactory(MyPurchasesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
