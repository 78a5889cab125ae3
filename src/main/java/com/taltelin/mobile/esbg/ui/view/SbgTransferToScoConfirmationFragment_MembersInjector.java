/*
 * Fills four fields of an SbgTransferToScoConfirmationFragment plus its inherited Android
 * injector. The constructor stores five providers, and injectMembers calls get() on each once per
 * call. The order is the base fragment setter first, then the in-store utils, banner analytics and
 * brightness adopter, and finally the view model factory. Each setter is a plain field assignment,
 * so the fragment's fields must stay non-private and in this package's reach.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.AppBrightnessAdopter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgTransferToScoConfirmationFragment_MembersInjector implements MembersInjector<SbgTransferToScoConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<AppBrightnessAdopter> appBrightnessAdopterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgTransferToScoConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<AppBrightnessAdopter> appBrightnessAdopterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.appBrightnessAdopterProvider = appBrightnessAdopterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The five parameters all have distinct generic types, so passing providers in the wrong order
   * fails to compile rather than injecting the wrong object.
   */
  public static MembersInjector<SbgTransferToScoConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<AppBrightnessAdopter> appBrightnessAdopterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgTransferToScoConfirmationFragment_MembersInjector(androidInjectorProvider, inStoreComponentUtilsProvider, bannerAnalyticsProvider, appBrightnessAdopterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbgTransferToScoConfirmationFragment instance) {
    // The base fragment member is set first; an exception from any later get() leaves the fields
    // after it unset while the earlier ones keep their values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectBannerAnalytics(instance, bannerAnalyticsProvider.get());
    injectAppBrightnessAdopter(instance, appBrightnessAdopterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgTransferToScoConfirmationFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Assigns bannerAnalytics as given, with no null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.bannerAnalytics")
  public static void injectBannerAnalytics(SbgTransferToScoConfirmationFragment instance,
      BannerAnalytics bannerAnalytics) {
    instance.bannerAnalytics = bannerAnalytics;
  }

  /**
   * Assigns appBrightnessAdopter as given; calling it again overwrites the previous value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.appBrightnessAdopter")
  public static void injectAppBrightnessAdopter(SbgTransferToScoConfirmationFragment instance,
      AppBrightnessAdopter appBrightnessAdopter) {
    instance.appBrightnessAdopter = appBrightnessAdopter;
  }

  /**
   * This setter runs last in injectMembers, so by the time the view model factory is written, the
   * other three fields already hold their values.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgTransferToScoConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
