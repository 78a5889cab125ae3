/*
 * Fills five injectable fields of a SbgPaymentConfirmFragment from providers kept from
 * construction onward. injectMembers first sets the inherited android injector through
 * BaseFragment_MembersInjector. It then sets the fragment's own view-model factory, brightness
 * helper, in-store utilities and banner, each through a public static setter in this class. Those
 * setters write the fields directly, so other code that already holds the values can call them
 * without creating an injector.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.AppBrightnessAdopter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgPaymentConfirmFragment_MembersInjector implements MembersInjector<SbgPaymentConfirmFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppBrightnessAdopter> appBrightnessAdopterProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * All five providers have distinct types, so passing them in the wrong order fails to compile
   * rather than mixing up fields.
   */
  public SbgPaymentConfirmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppBrightnessAdopter> appBrightnessAdopterProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appBrightnessAdopterProvider = appBrightnessAdopterProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Returns the same injector the constructor builds, with parameters in the constructor's order.
   */
  public static MembersInjector<SbgPaymentConfirmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppBrightnessAdopter> appBrightnessAdopterProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SbgPaymentConfirmFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appBrightnessAdopterProvider, inStoreComponentUtilsProvider, bannerProvider);
  }

  /**
   * Each call runs get() on all five providers in the order written. If one throws, the fields
   * earlier in the sequence keep their new values and the later ones stay unassigned; for example,
   * a failing brightness provider leaves inStoreComponentUtils and banner unset.
   */
  @Override
  public void injectMembers(SbgPaymentConfirmFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppBrightnessAdopter(instance, appBrightnessAdopterProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Stores the given factory straight into the fragment's field; null is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgPaymentConfirmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the given helper as is, null included; the field must be visible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment.appBrightnessAdopter")
  public static void injectAppBrightnessAdopter(SbgPaymentConfirmFragment instance,
      AppBrightnessAdopter appBrightnessAdopter) {
    instance.appBrightnessAdopter = appBrightnessAdopter;
  }

  /**
   * Writes the in-store utilities field directly, with no check on the argument.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgPaymentConfirmFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Set last in injectMembers, so a failure at any earlier step in that method leaves the banner
   * unassigned.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment.banner")
  public static void injectBanner(SbgPaymentConfirmFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
