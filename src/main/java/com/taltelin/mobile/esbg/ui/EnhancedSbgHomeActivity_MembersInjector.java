/*
 * Fills the injectable fields of an EnhancedSbgHomeActivity from seven javax.inject providers that
 * are kept from construction onward. injectMembers takes one value from each provider and writes
 * the values in a fixed order. The android injector goes through BaseActivity_MembersInjector. The
 * notifier, menu action and first view-model factory go through
 * ViewBindingNavigationActivity_MembersInjector. The activity's own banner, in-store utilities and
 * second factory go last, through this class's static setters. Those setters are public and
 * static, so other code can set these same fields without holding the providers.
 */
package com.taltelin.mobile.esbg.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EnhancedSbgHomeActivity_MembersInjector implements MembersInjector<EnhancedSbgHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  /**
   * Feeds the view-model factory slot that ViewBindingNavigationActivity_MembersInjector sets, not
   * the activity's own viewModelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * Feeds the activity's own viewModelFactory field; it stays separate from
   * viewModelFactoryProvider because each of the two factory slots has its own provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  /**
   * Both factory providers have the same type, so the compiler cannot catch them passed in the
   * wrong order; swapping them swaps which factory lands in which slot.
   */
  public EnhancedSbgHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  /**
   * Static entry point that builds the same injector as the constructor, taking the providers in
   * the same order.
   */
  public static MembersInjector<EnhancedSbgHomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new EnhancedSbgHomeActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, bannerProvider, inStoreComponentUtilsProvider, viewModelFactoryProvider2);
  }

  /**
   * Calls get() on each provider once per call, so a second injection asks every provider again.
   * Inherited fields are filled before the activity's own. If a get() throws, the fields written
   * before it keep their values and the rest stay unassigned.
   */
  @Override
  public void injectMembers(EnhancedSbgHomeActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  /**
   * Writes the field named in the annotation directly, so that field must be visible from this
   * package; a null banner is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity.banner")
  public static void injectBanner(EnhancedSbgHomeActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(EnhancedSbgHomeActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity.viewModelFactory")
  public static void injectViewModelFactory(EnhancedSbgHomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
