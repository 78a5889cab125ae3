/*
 * Fills the injectable fields of an already constructed AboutFragmentActivity, working down its
 * class chain from the top. The android injector goes in through BaseActivity's injector, three
 * navigation fields go in through BaseNavigationActivity's injector, and the banner goes in
 * through this class's own injectBanner. Each of the five providers is asked once per
 * injectMembers call, and each step is a direct field write with no checks.
 */
package com.taltelin.mobile.moreinfo;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AboutFragmentActivity_MembersInjector implements MembersInjector<AboutFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the next two feed fields that BaseNavigationActivity_MembersInjector writes.
   * Only bannerProvider targets a field declared on this activity itself.
   */
  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public AboutFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AboutFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new AboutFragmentActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(AboutFragmentActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    BaseNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    BaseNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The banner is written last, after every inherited field is in place.
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * This is a plain assignment to the banner field, so the field must be visible within this
   * package. A second call simply overwrites it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragmentActivity.banner")
  public static void injectBanner(AboutFragmentActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
