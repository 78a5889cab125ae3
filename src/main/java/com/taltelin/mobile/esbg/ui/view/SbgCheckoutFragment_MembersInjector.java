/*
 * Fills a SbgCheckoutFragment's android injector, view-model factory and banner from three
 * providers kept from construction onward. The inherited injector field is set through
 * BaseFragment_MembersInjector, and the fragment's own two fields are set through this class's
 * public static setters.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgCheckoutFragment_MembersInjector implements MembersInjector<SbgCheckoutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public SbgCheckoutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Static entry point that returns the same injector the constructor would build from these
   * providers, in the same order.
   */
  public static MembersInjector<SbgCheckoutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SbgCheckoutFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  /**
   * Writes the inherited field first, then the factory, then the banner, calling get() once on
   * each provider per call; if one get() throws, the fields after it stay unassigned.
   */
  @Override
  public void injectMembers(SbgCheckoutFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Public so code that already holds a factory can set the field without building this injector;
   * the value is stored as given.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgCheckoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the banner field directly with no check, so passing null clears it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment.banner")
  public static void injectBanner(SbgCheckoutFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
