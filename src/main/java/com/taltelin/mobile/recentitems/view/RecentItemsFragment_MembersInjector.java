/*
 * Fills seven injectable fields of a RecentItemsFragment that already exists. The fields cover
 * user management, configuration, analytics, navigation, view-model creation and LAFSelectors.
 * injectMembers pulls one value from each provider and assigns them in a fixed order, beginning
 * with the base-class Android injector through BaseFragment_MembersInjector. The per-field static
 * methods each perform a single direct field write, so the fragment's fields must remain visible
 * from this package. Code that uses the fragment depends on injectMembers having completed before
 * any of these fields is read. Until then every field holds whatever value it had before
 * injection.
 */
package com.taltelin.mobile.recentitems.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.postorder.util.PostOrderNavHelper;
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecentItemsFragment_MembersInjector
    implements MembersInjector<RecentItemsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationComponent> configProvider;

  /**
   * Typed by the RecentItemsAnalytics interface, so the concrete object the fragment receives is
   * decided by whatever binding backs this provider.
   */
  private final Provider<RecentItemsAnalytics> analyticsProvider;

  private final Provider<PostOrderNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Only saves the providers; each get() is deferred until injectMembers, so a provider that
   * cannot supply its value fails at injection time, not at construction.
   */
  public RecentItemsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userManagerProvider = userManagerProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<RecentItemsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    // A static entry point with the same argument order as the constructor, so the two can be used
    // in place of each other.
    return new RecentItemsFragment_MembersInjector(androidInjectorProvider, userManagerProvider, configProvider, analyticsProvider, navHelperProvider, viewModelFactoryProvider, lafSelectorsProvider);
  }

  /**
   * Calls each provider's get() once per injectMembers call, so injecting the same fragment twice
   * overwrites all seven fields with values taken from the providers again.
   */
  @Override
  public void injectMembers(RecentItemsFragment instance) {
    // The base-class field is assigned first, so the superclass part is populated before the
    // fields declared on RecentItemsFragment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * Each InjectedFieldSignature string must match the real field's fully qualified name, so a
   * rename on the fragment requires the matching string to change.
   */
  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.userManager")
  public static void injectUserManager(RecentItemsFragment instance,
      TaltelinUserManagerComponent userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.config")
  public static void injectConfig(RecentItemsFragment instance,
      ConfigurationComponent config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.analytics")
  public static void injectAnalytics(RecentItemsFragment instance,
      RecentItemsAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.navHelper")
  public static void injectNavHelper(RecentItemsFragment instance,
      PostOrderNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentItemsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The same LAFSelectors type is also handed to RecentItemsAnalyticsImpl_Factory, so this
   * fragment and that analytics object may share an instance if its binding is scoped.
   */
  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.lafSelectors")
  public static void injectLafSelectors(RecentItemsFragment instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
